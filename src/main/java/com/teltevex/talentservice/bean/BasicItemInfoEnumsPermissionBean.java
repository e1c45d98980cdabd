/*
 * One employee permission option: a display name and its permission key, both read-only through
 * getters.
 */
package com.teltevex.talentservice.bean;

/**
 * 员工权限枚举项
 */
public class BasicItemInfoEnumsPermissionBean {

    public String name;
    public String permissionKey;

    public String getName() {
        return name;
    }

    public String getPermissionKey() {
        return permissionKey;
    }
}
