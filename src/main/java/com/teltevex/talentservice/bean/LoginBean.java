/*
 * Carries the token and phone number returned by login, each read through its own getter.
 */
package com.teltevex.talentservice.bean;

/**
 * 登录结果
 */
public class LoginBean {

    public String token;
    public String phone;

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }
}
