/*
 * Describes one housekeeper assignment within a contract record: the person's name, salary and
 * service start and end times, each read through a getter.
 */
package com.teltevex.talentservice.bean;

/**
 * 合同记录中的家政员（换人）记录
 */
public class ContractRecordReplacementListItemBean {

    public String relateUserName;
    /**
     * Boxed Integer salary, so it may be null and needs a check before arithmetic.
     */
    public Integer belreriaSalary;
    public String serviceStartTime;
    public String serviceEndTime;

    public Integer getBelreriaSalary() {
        return belreriaSalary;
    }

    public String getRelateUserName() {
        return relateUserName;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public String getServiceStartTime() {
        return serviceStartTime;
    }
}
