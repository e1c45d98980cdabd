/*
 * Holds a customer id and name, a current status code and a mark text for one follow-up entry;
 * every field is boxed or a string and stays null until set.
 */
package com.teltevex.talentservice.bean.requestbean;

/**
 * 保存客户跟进记录的请求参数
 */
public class SaveFollowRecord {

    public Integer currentStatus;
    public Integer customerId;
    public String customerName;
    public String mark;

    public void setCurrentStatus(Integer currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
