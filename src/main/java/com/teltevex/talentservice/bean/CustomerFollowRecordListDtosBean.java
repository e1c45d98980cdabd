/*
 * Records one change of a customer's follow-up status, with the before and after codes, a note,
 * and who made the update and when. It is Serializable so it can travel inside CustomerDetailBean.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;

/**
 * 客户跟进记录
 */
public class CustomerFollowRecordListDtosBean implements Serializable {

    /**
     * Follow-up status codes. CustomerStatusEnum.getStatus(int) can turn a code into a label, and
     * returns null for an unknown code.
     */
    public Integer preStatus;
    public Integer currentStatus;
    public String mark;
    public String updateTime;
    public String updateUserName;

    public Integer getCurrentStatus() {
        return currentStatus;
    }

    public String getMark() {
        return mark;
    }

    public Integer getPreStatus() {
        return preStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }
}
