/*
 * Carries a login code string between components; the code is set through setCode.
 */
package com.teltevex.talentservice.bean.event;

public class WXLoginCode {

    public String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
