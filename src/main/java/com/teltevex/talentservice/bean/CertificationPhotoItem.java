/*
 * Pairs a file name with a photo URL for a certification image and is Serializable so instances
 * can go through Java serialization; the no-argument constructor leaves both fields null, the
 * two-argument one sets both.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;

public class CertificationPhotoItem implements Serializable{

    public String fileName;
    public String photoUrl;

    public CertificationPhotoItem() {
    }

    public String getFileName() {
        return fileName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public CertificationPhotoItem(String fileName, String photoUrl) {
        this.fileName = fileName;
        this.photoUrl = photoUrl;
    }
}
