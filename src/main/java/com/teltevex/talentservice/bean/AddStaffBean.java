/*
 * Gathers a staff member's ids, name, phone and status, the branch ids they belong to, and the
 * permissions they hold. Permissions reuse the nested PermissionBean type from StaffDetailBean, so
 * a change to that type changes what this bean carries. Every field is public and also has a plain
 * getter and setter, and nothing is checked or defaulted.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

public class AddStaffBean {


    /**
     * adminId :
     * branchIds :
     * id :
     * name :
     * permissions : [{"id":103,"children":[{"id":10301},{"id":10302}],"name":"哈哈","parentId":1,"level":123},{"id":104,"children":[{"id":10401},{"id":10402}],"name":"呜呜","parentId":1,"level":123}]
     * phone :
     * status :
     * userId :
     */

    public Integer adminId;
    /**
     * Several branch ids may be given; the list is stored as passed, and empty and null are both
     * accepted.
     */
    public List<Integer> branchIds;
    public Integer id;
    public String name;
    /**
     * In the sample, each group carries id, name, parentId and level, while its children carry
     * only ids. For example, group 103 holds children 10301 and 10302.
     */
    public List<StaffDetailBean.PermissionBean> permissions;
    public String phone;
    public Integer status;
    public Integer userId;

    public Integer getAdminId() {
        return adminId;
    }

    public List<Integer> getBranchIds() {
        return branchIds;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<StaffDetailBean.PermissionBean> getPermissions() {
        return permissions;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAdminId(Integer adminId) {
        this.adminId = adminId;
    }

    public void setBranchIds(List<Integer> branchIds) {
        this.branchIds = branchIds;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermissions(List<StaffDetailBean.PermissionBean> permissions) {
        this.permissions = permissions;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
