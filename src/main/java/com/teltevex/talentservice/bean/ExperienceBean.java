/*
 * Carries one Serializable experience entry made of start and end times, a single time string,
 * content text, a type code, an owner id and a monthly salary range. The three constructors fill
 * different subsets, so which fields hold values depends on how the bean was built. Setters can
 * fill the rest afterwards.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;

public class ExperienceBean implements Serializable {

    public String startTime;
    public String endTime;
    public String time;
    public String experienceContent;
    public int experienceType;
    public int belreriaInfoId;
    /**
     * Both salary bounds default to 0, and no code checks that min is at most max. A bean from
     * either short constructor reports a 0 to 0 range.
     */
    public int minMonthlySalary;
    public int maxMonthlySalary;

    public ExperienceBean(){

    }

    /**
     * Sets only startTime, endTime and experienceContent. time stays null and every int field
     * stays 0.
     */
    public ExperienceBean(String startTime, String endTime, String experienceContent) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.experienceContent = experienceContent;
    }

    /**
     * Sets only time and experienceContent, so code reading the start and end pair gets nulls from
     * beans built this way.
     */
    public ExperienceBean( String time, String experienceContent) {
        this.time = time;
        this.experienceContent = experienceContent;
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

    public int getMaxMonthlySalary() {
        return maxMonthlySalary;
    }

    public int getMinMonthlySalary() {
        return minMonthlySalary;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTime() {
        return time;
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

    public void setMaxMonthlySalary(int maxMonthlySalary) {
        this.maxMonthlySalary = maxMonthlySalary;
    }

    public void setMinMonthlySalary(int minMonthlySalary) {
        this.minMonthlySalary = minMonthlySalary;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Null Strings print as null inside the quotes, for example time='null' for a bean from
        // the three-argument constructor.
        return "ExperienceBean{" +
                "startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", time='" + time + '\'' +
                ", experienceContent='" + experienceContent + '\'' +
                ", experienceType=" + experienceType +
                ", belreriaInfoId=" + belreriaInfoId +
                ", minMonthlySalary=" + minMonthlySalary +
                ", maxMonthlySalary=" + maxMonthlySalary +
                '}';
    }
}
