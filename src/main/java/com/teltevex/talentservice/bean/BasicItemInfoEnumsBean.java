/*
 * One option of a basic-info enumeration: a numeric code, its display name and a flag for choosing
 * it in a list.
 */
package com.teltevex.talentservice.bean;

/**
 * 基础信息枚举项，例如 {"code":1,"name":"全职"}
 */
public class BasicItemInfoEnumsBean {

    public int code;
    public String name;
    /**
     * Neither constructor sets it, so it starts false.
     */
    public boolean select;

    /**
     * Leaves code at 0 and name null, so an empty object is valid until filled.
     */
    public BasicItemInfoEnumsBean() {
    }

    public BasicItemInfoEnumsBean(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
