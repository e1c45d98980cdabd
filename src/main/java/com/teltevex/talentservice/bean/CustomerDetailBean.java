/*
 * Carries the full record of one customer and implements Serializable so it can be passed as one
 * object. The nested HouseHoldRegisterBean and CustomerFollowRecordListDtosBean types are also
 * Serializable, which keeps the nested objects serializable as well. Follow-up history arrives as
 * a list of status-change records.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户详情
 */
public class CustomerDetailBean implements Serializable {

    public Integer id;
    public String name;
    public String phone;
    public Integer status;//跟进状态
    public Integer source;//客户来源
    /**
     * Several work type ids in one string, e.g. "1,3"; splitting on the comma gives ids 1 and 3.
     */
    public String workType;//需求工种id，逗号分隔
    /**
     * A primitive int, so a missing code reads as 0; the readable province, city and area names
     * are kept separately in addressChinese.
     */
    public int addressCode;
    public HouseHoldRegisterBean addressChinese;
    public String address;
    public String creatorName;
    public String mark;
    /**
     * A list field, so it can be null or empty; check it before iterating.
     */
    public List<CustomerFollowRecordListDtosBean> customerFollowRecordListDtos;

    public String getAddress() {
        return address;
    }

    public HouseHoldRegisterBean getAddressChinese() {
        return addressChinese;
    }

    public int getAddressCode() {
        return addressCode;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public List<CustomerFollowRecordListDtosBean> getCustomerFollowRecordListDtos() {
        return customerFollowRecordListDtos;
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

    public Integer getSource() {
        return source;
    }

    public Integer getStatus() {
        return status;
    }

    public String getWorkType() {
        return workType;
    }
}
