/*
 * Carries the ordering customer's id and name, a flag for whether the parameters come from a work
 * order or from the ordering page, that work order's id and name, and a contract id. It is
 * Serializable, so all of this travels as one object.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;

/**
 * 开单下单客户传递参数 实体类
 */
public class BillingParamBean implements Serializable {
    /**
     * 下单客户id
     */
    public Integer customerId;

    /**
     * 下单客户名字
     */
    public String customerName;

    /**
     * 标识页面开单（false）还是工单（true）传递的参数
     */
    public boolean isHouseKeeper;

    /**
     * 工单ID
     */
    public Integer  houseKeeperId;

    /**
     * 工单名称  用于显示左上角的工单名称
     */
    public String  houseKeeperName;

    /**
     * 合同id
     */
    public Integer contractId;

    /**
     * The Integer ids here stay null until set, and nothing checks them.
     */
    public Integer getContractId() {
        return contractId;
    }

    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Follows the JavaBean boolean naming, so the property is houseKeeper: isHouseKeeper() reads
     * the isHouseKeeper field and setHouseKeeper() writes it.
     */
    public boolean isHouseKeeper() {
        return isHouseKeeper;
    }

    public void setHouseKeeper(boolean houseKeeper) {
        isHouseKeeper = houseKeeper;
    }

    public Integer getHouseKeeperId() {
        return houseKeeperId;
    }

    public void setHouseKeeperId(Integer houseKeeperId) {
        this.houseKeeperId = houseKeeperId;
    }

    public String getHouseKeeperName() {
        return houseKeeperName;
    }

    public void setHouseKeeperName(String houseKeeperName) {
        this.houseKeeperName = houseKeeperName;
    }
}
