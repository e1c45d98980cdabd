/*
 * Holds one schedule entry that links a contract and a customer to a service period, as public
 * fields with plain getters and setters. The times are kept as strings and are never parsed or
 * compared here, so their format is whatever the setter received. None of the setters validate
 * their input.
 */
package com.teltevex.talentservice.bean;

public class ScheduleDtoListBean {

    /**
     * The int IDs default to 0 when never set, so a 0 stands both for an unset ID and for a real
     * zero.
     */
    public int id;
    public int contractId;
    public String customerName;
    public String customerPhone;
    public int customerId;
    public int belreriaId;
    /**
     * Start and end are not checked against each other, so an end before the start is accepted.
     */
    public String serviceStartTime;
    public String serviceEndTime;
    public int serviceType;
    public String createTime;
    public String updateTime;
    /**
     * isContract and isSelf are ints rather than booleans, and no range check limits them to
     * particular values.
     */
    public int isContract;
    public int isSelf;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getBelreriaId() {
        return belreriaId;
    }

    public void setBelreriaId(int belreriaId) {
        this.belreriaId = belreriaId;
    }

    public String getServiceStartTime() {
        return serviceStartTime;
    }

    public void setServiceStartTime(String serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getIsContract() {
        return isContract;
    }

    public void setIsContract(int isContract) {
        this.isContract = isContract;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }
}
