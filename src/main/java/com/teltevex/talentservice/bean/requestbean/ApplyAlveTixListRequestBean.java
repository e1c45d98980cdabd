/*
 * Holds a list of integer status codes and one search text as public fields with setters; each
 * stays null until its setter is called.
 */
package com.teltevex.talentservice.bean.requestbean;

import java.util.List;

/**
 * 上户证列表查询条件
 */
public class ApplyAlveTixListRequestBean {

    public List<Integer> certificateStatusList;
    public String nameOrphone;

    public void setCertificateStatusList(List<Integer> certificateStatusList) {
        this.certificateStatusList = certificateStatusList;
    }

    public void setNameOrphone(String nameOrphone) {
        this.nameOrphone = nameOrphone;
    }
}
