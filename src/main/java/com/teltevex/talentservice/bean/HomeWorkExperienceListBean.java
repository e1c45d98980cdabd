/*
 * Holds one stored work-experience record. It pairs record ids and audit fields (creator, updater,
 * create and update times, isDel) with the same experience fields ExperienceBean carries, minus
 * its single time string. All ids and flags are int, so each reads 0 until set. Getters and
 * setters only read and assign, and nothing converts between this type and ExperienceBean.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;

public class HomeWorkExperienceListBean implements Serializable {

    public int id;
    public int saasId;
    public int branchId;
    public int createUserId;
    public int updateUserId;
    public String createTime;
    public String updateTime;
    /**
     * isDel is an int with no range check. This class does not filter on it, so callers decide how
     * to treat each value.
     */
    public int isDel;
    /**
     * Start and end times are Strings stored as given, with no parsing, and no check that the end
     * comes after the start.
     */
    public String startTime;
    public String endTime;
    public String experienceContent;
    public int experienceType;
    public int belreriaInfoId;
    /**
     * Salary bounds are independent ints. Nothing checks that min is at most max, and both read 0
     * until set.
     */
    public int minMonthlySalary;
    public int maxMonthlySalary;

    public int getBranchId() {
        return branchId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExperienceContent() {
        return experienceContent;
    }

    public int getExperienceType() {
        return experienceType;
    }

    public int getBelreriaInfoId() {
        return belreriaInfoId;
    }

    public int getId() {
        return id;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getMaxMonthlySalary() {
        return maxMonthlySalary;
    }

    public int getMinMonthlySalary() {
        return minMonthlySalary;
    }

    public int getSaasId() {
        return saasId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExperienceContent(String experienceContent) {
        this.experienceContent = experienceContent;
    }

    public void setExperienceType(int experienceType) {
        this.experienceType = experienceType;
    }

    public void setBelreriaInfoId(int belreriaInfoId) {
        this.belreriaInfoId = belreriaInfoId;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Assigns the flag only, and updateTime and updateUserId are left unchanged.
     */
    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setMaxMonthlySalary(int maxMonthlySalary) {
        this.maxMonthlySalary = maxMonthlySalary;
    }

    public void setMinMonthlySalary(int minMonthlySalary) {
        this.minMonthlySalary = minMonthlySalary;
    }

    public void setSaasId(int saasId) {
        this.saasId = saasId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }
}
