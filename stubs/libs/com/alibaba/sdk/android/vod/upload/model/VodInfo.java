package com.alibaba.sdk.android.vod.upload.model;

/**
 * Stand-in for the Aliyun VOD upload SDK's VodInfo (not on Maven Central): the title and file name
 * a video is stored under.
 */
public class VodInfo {

    private String title;
    private String fileName;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
