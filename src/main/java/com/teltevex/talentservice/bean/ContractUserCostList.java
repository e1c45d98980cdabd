/*
 * Describes a single income or expense entry: who made it and when, a remark and operation text,
 * coded payment and direction types, and the amount.
 */
package com.teltevex.talentservice.bean;

/**
 * 一条收支记录
 */
public class ContractUserCostList {

    public String operateInfo;
    public String createTime;
    public String createUserName;
    public String remark;
    /**
     * payType and incomeExpensesType are bare int codes with no mapping here, and they read 0 when
     * unset.
     */
    public int payType;
    public int incomeExpensesType;
    /**
     * A boxed Double, unlike the primitive totals in ContractUserCostBean, so money can be null.
     */
    public Double money;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public int getIncomeExpensesType() {
        return incomeExpensesType;
    }

    public Double getMoney() {
        return money;
    }

    public String getOperateInfo() {
        return operateInfo;
    }

    public int getPayType() {
        return payType;
    }

    public String getRemark() {
        return remark;
    }
}
