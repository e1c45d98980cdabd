/*
 * Summarises money flow for one person on a contract, housekeeper or customer as userType says,
 * with the totals as doubles and the single entries in contractUserCostList.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

/**
 * 合同中一个人（家政员或客户）的收支汇总及明细
 */
public class ContractUserCostBean {

    public int userType;//1 家政员 2 客户
    public String relateUserName;
    public String serviceStartTime;
    public String serviceEndTime;
    /**
     * The totals are primitive doubles, so an absent value reads as 0.0 rather than null.
     */
    public double expensesTotal;
    public double incomeTotal;
    public double balanceTotal;
    public List<ContractUserCostList> contractUserCostList;

    public double getBalanceTotal() {
        return balanceTotal;
    }

    public List<ContractUserCostList> getContractUserCostList() {
        return contractUserCostList;
    }

    public double getExpensesTotal() {
        return expensesTotal;
    }

    public double getIncomeTotal() {
        return incomeTotal;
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

    public int getUserType() {
        return userType;
    }
}
