/*
 * Holds a record id, a uCode string and a list of photo URL strings for one save request; each
 * field stays null until its setter runs.
 */
package com.teltevex.talentservice.bean.requestbean;

import java.util.List;

/**
 * 保存合同照片的请求参数
 */
public class SaveContractPhotos {

    public Integer id;
    public String uCode;
    public List<String> photoUrls;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    public void setuCode(String uCode) {
        this.uCode = uCode;
    }
}
