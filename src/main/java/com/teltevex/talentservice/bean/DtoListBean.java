/*
 * Holds one review entry for a company's qualification: a status code, the creation time and, for
 * a rejection, the reason.
 */
package com.teltevex.talentservice.bean;

/**
 * 公司资质审核记录
 */
public class DtoListBean {

    public int status;//0已申请 1审核成功 2驳回
    public String createTime;
    public String mark;//驳回原因

    public String getCreateTime() {
        return createTime;
    }

    public String getMark() {
        return mark;
    }

    public int getStatus() {
        return status;
    }
}
