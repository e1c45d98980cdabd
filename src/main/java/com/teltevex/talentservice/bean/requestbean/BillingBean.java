/*
 * Holds one income or expense entry request in public boxed fields, so each reads null until set.
 * Only the two type fields, the amount and orderType have getters; the other fields are set
 * through setters and read directly.
 */
package com.teltevex.talentservice.bean.requestbean;

/**
 * 记一笔（收支记录）的请求参数
 */
public class BillingBean {

    public Integer contractId;
    public Integer orderType;
    public Integer payType;
    public Integer incomeExpensesType;
    /**
     * A boxed Float, so an amount that was never set comes back from getMoney as null rather than
     * 0.
     */
    public Float money;
    public String remark;
    public Integer relateUserId;
    public String name;

    public Integer getIncomeExpensesType() {
        return incomeExpensesType;
    }

    public Float getMoney() {
        return money;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }

    public void setIncomeExpensesType(Integer incomeExpensesType) {
        this.incomeExpensesType = incomeExpensesType;
    }

    public void setMoney(Float money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setRelateUserId(Integer relateUserId) {
        this.relateUserId = relateUserId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
