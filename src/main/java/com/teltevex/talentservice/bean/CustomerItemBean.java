/*
 * Holds one row of the customer list. The row has contact details, the latest follow-up note and
 * status change, the linked contract's dates and type text, and who last updated it. It also has
 * the source, the wanted work types and the address names.
 */
package com.teltevex.talentservice.bean;

/**
 * 客户列表项
 */
public class CustomerItemBean {

    public Integer id;
    public String name;
    public String phone;
    public String mark;
    public String followMark;//最新跟进内容
    /**
     * Boxed status codes that may be null, unlike the primitive source below, which reads 0 when
     * absent.
     */
    public Integer preStatus;
    public Integer currentStatus;
    public String startTime;//合同开始时间
    public String endTime;//合同结束时间
    public String typeStr;//合同类型
    public String updateTime;
    public String updateUserPassName;
    public int source;//客户来源
    /**
     * Comma-separated work type ids; e.g. "2,5" gives ids 2 and 5.
     */
    public String workType;//需求工种id，逗号分隔
    /**
     * Holds only names; this row has no numeric address code.
     */
    public HouseHoldRegisterBean addressChinese;

    public HouseHoldRegisterBean getAddressChinese() {
        return addressChinese;
    }

    public Integer getCurrentStatus() {
        return currentStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFollowMark() {
        return followMark;
    }

    public Integer getId() {
        return id;
    }

    public String getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getPreStatus() {
        return preStatus;
    }

    public int getSource() {
        return source;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUserPassName() {
        return updateUserPassName;
    }

    public String getWorkType() {
        return workType;
    }
}
