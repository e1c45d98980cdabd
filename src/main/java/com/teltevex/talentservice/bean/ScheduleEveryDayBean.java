/*
 * Marks one calendar day as scheduled or not; the constructor sets only the day, so isScheduled
 * starts false.
 */
package com.teltevex.talentservice.bean;

/**
 * 一个月中的一天及其是否已排期
 */
public class ScheduleEveryDayBean {

    public int day;//从1开始
    public boolean isScheduled;

    public ScheduleEveryDayBean(int day) {
        this.day = day;
    }

    public boolean isScheduled() {
        return isScheduled;
    }
}
