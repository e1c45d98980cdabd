/*
 * Declares the client's calls only; an implementing class supplies all behaviour.
 */
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

/**
 * Stand-in for the Aliyun VOD upload SDK's VODUploadClient (not on Maven Central).
 */
public interface VODUploadClient {

    void init(VODUploadCallback callback);

    void setRegion(String region);

    void setPartSize(long partSize);

    void setTemplateGroupId(String templateGroupId);

    void setRecordUploadProgressEnabled(boolean enabled);

    void addFile(String filePath, VodInfo vodInfo);

    void setUploadAuthAndAddress(UploadFileInfo uploadFileInfo, String uploadAuth, String uploadAddress);

    void resumeWithAuth(String uploadAuth);

    void start();
}
