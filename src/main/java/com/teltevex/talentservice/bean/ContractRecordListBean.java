/*
 * Holds one customer contract record as public fields read back through getters. Each housekeeper
 * entry for the contract is nested in contractUserDtoList as a
 * ContractRecordReplacementListItemBean.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

/**
 * 客户的合同记录，contractUserDtoList 为该合同的家政员（含换人）记录
 */
public class ContractRecordListBean {

    public Integer id;
    public String uuid;
    public String customerName;
    /**
     * Integer, unlike the Float customerServiceCharge in AddContractBean, so only whole amounts
     * come back here.
     */
    public Integer customerServiceCharge;
    public String startTime;
    public String endTime;
    public String createUserName;
    public String createTime;
    /**
     * Compare with ContractStatusEnum codes 2 to 6. Being an Integer it can be null, so check
     * before unboxing.
     */
    public Integer status;
    public List<ContractRecordReplacementListItemBean> contractUserDtoList;

    public List<ContractRecordReplacementListItemBean> getContractUserDtoList() {
        return contractUserDtoList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Integer getCustomerServiceCharge() {
        return customerServiceCharge;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUuid() {
        return uuid;
    }
}
