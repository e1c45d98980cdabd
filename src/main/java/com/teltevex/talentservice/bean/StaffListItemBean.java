/*
 * Holds one staff list row with three ids, name, phone and status; it is Serializable so the row
 * can be passed as one object.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;

/**
 * 员工列表项
 */
public class StaffListItemBean implements Serializable {

    public Integer id;
    public Integer userId;
    public Integer adminId;
    public String name;
    public String phone;
    /**
     * A primitive int, so a missing status reads as 0, which the note gives as disabled.
     */
    public int status;//1 正常 0 禁用

    public Integer getAdminId() {
        return adminId;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }

    public Integer getUserId() {
        return userId;
    }
}
