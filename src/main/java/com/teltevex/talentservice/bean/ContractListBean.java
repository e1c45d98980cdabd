/*
 * Holds one page of contract summaries for the contract list; the last-page flag comes from
 * BaseListBean. Each item carries status, type text, parties, salary and service charge, dates,
 * and whether the e-contract is signed and insurance bought. Unlike ContractDetailBean, amounts
 * here are float and status is an Integer.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

/**
 * 合同分页列表
 */
public class ContractListBean extends BaseListBean {

    public List<ContractListItemBean> list;

    public List<ContractListItemBean> getList() {
        return list;
    }

    /**
     * A summary row with getters only. Unlike ContractDetailBean, it is not Serializable.
     */
    public static class ContractListItemBean {

        public Integer id;
        /**
         * A text identifier kept next to the numeric id.
         */
        public String uuid;
        /**
         * Integer here but int in ContractDetailBean, so check for null before unboxing or
         * comparing.
         */
        public Integer status;//合同状态，见 ContractStatusEnum
        public String typeStr;
        public String headImg;//家政员头像
        public String belreriaName;
        public String customerName;
        /**
         * A float holds about seven significant digits, so 12345.67 is stored as 12345.669921875.
         * A missing value reads as 0.
         */
        public float belreriaSalary;
        public float customerServiceCharge;
        public String startTime;
        public String endTime;
        public String createTime;
        public String createUserName;
        /**
         * Null when absent, which is neither 0 nor 1.
         */
        public Integer contractOnlineType;//电子合同 0 未签 1 已签
        public Integer insuranceType;//保险 0 未买 1 已买

        public String getBelreriaName() {
            return belreriaName;
        }

        public float getBelreriaSalary() {
            return belreriaSalary;
        }

        public Integer getContractOnlineType() {
            return contractOnlineType;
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

        public float getCustomerServiceCharge() {
            return customerServiceCharge;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getHeadImg() {
            return headImg;
        }

        public Integer getId() {
            return id;
        }

        public Integer getInsuranceType() {
            return insuranceType;
        }

        public String getStartTime() {
            return startTime;
        }

        public Integer getStatus() {
            return status;
        }

        public String getTypeStr() {
            return typeStr;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
