package com.alibaba.sdk.android.vod.upload.common;

/**
 * Stand-in for the Aliyun VOD upload SDK's UploadStateType (not on Maven Central): the state of
 * one file in the upload list.
 */
public enum UploadStateType {
    INIT, UPLOADING, SUCCESS, FAILURE
}
