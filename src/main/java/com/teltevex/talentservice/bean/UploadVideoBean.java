/*
 * Carries the upload address, auth and video id for a video upload, plus the path of the local
 * file to send.
 */
package com.teltevex.talentservice.bean;

/**
 * 视频点播上传凭证；videoPath 为本地待上传的文件
 */
public class UploadVideoBean {

    public String uploadAddress;
    public String uploadAuth;
    public String videoId;
    /**
     * videoPath is the only field with a setter, so the client adds it alongside the other three
     * fields.
     */
    public String videoPath;

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
