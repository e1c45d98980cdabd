/*
 * Holds one change to the contract count, with who made it, when and why. The amount is signed, so
 * a negative value such as -1 lowers the count.
 */
package com.teltevex.talentservice.bean;

/**
 * 一条合同份数变动记录
 */
public class DrabeRioListItemBean {

    public String createTime;
    public String createUserName;
    public String explain;
    public int amount;//变动份数，正数为增加

    public int getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getExplain() {
        return explain;
    }
}
