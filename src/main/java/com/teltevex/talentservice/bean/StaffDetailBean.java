/*
 * Holds a staff member's details: name, phone, enabled flag, the stores they belong to and a list
 * of permission switches. PermissionBean has setters so its key, name and value can be changed in
 * place. StaffStore pairs a store id with its name and has only getters.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

/**
 * 员工详情
 */
public class StaffDetailBean {

    public String name;
    public String phone;
    /**
     * A primitive int, so a missing status reads as 0, the same as disabled.
     */
    public int status;//1 正常 0 禁用
    public List<StaffStore> companyIdAndNameDtoList;//员工所属门店
    public List<PermissionBean> permissions;//员工权限

    public List<StaffStore> getCompanyIdAndNameDtoList() {
        return companyIdAndNameDtoList;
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

    public List<PermissionBean> getPermissions() {
        return permissions;
    }

    /**
     * 员工权限，value 1 有 0 无
     */
    public static class PermissionBean {

        public String key;
        public String name;
        /**
         * Holds 1 or 0 per the class note, but setValue stores any int without a range check.
         */
        public int value;

        public String getKey() {
            return key;
        }

        public int getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Static nested store entry; userBranchId is boxed and may be null.
     */
    public static class StaffStore {

        public Integer userBranchId;
        public String name;

        public String getName() {
            return name;
        }

        public Integer getUserBranchId() {
            return userBranchId;
        }
    }
}
