/*
 * Serializable holder for an account's withdrawable balance, kept as a nullable Double.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;

public class AccountInfoBean implements Serializable {
    public Double money;      //可提现余额

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }
}
