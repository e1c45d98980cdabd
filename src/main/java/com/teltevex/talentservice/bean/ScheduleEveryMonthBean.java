/*
 * Builds one day entry per day of a given month and lets callers mark a range of days as
 * scheduled. The two-argument constructor fills the list through setDefaultDayBeanList, which uses
 * DateUtils.getDaysInMonth. The no-argument constructor leaves the list empty, so getMonthDaysList
 * only works once the list has been filled or set.
 */
package com.teltevex.talentservice.bean;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 每个月的日子及其排期状态
 */
public class ScheduleEveryMonthBean {

    /**
     * Position i in the list holds day i+1 of the month.
     */
    public List<ScheduleEveryDayBean> dayBeanList = new ArrayList<>();
    public String name;
    public int month;
    public int year;

    public ScheduleEveryMonthBean() {
    }

    public List<ScheduleEveryDayBean> getDayBeanList() {
        return dayBeanList;
    }

    public int getMonth() {
        return month;
    }

    //t 为开始日，tt 为结束日，均从1开始
    public void getMonthDaysList(int t , int tt){
        // For example, t=3 and tt=5 mark positions 2 to 4, which are days 3 to 5. If t is greater
        // than tt, nothing is marked, and t below 1 or tt past the list size throws
        // IndexOutOfBoundsException.
        for (int i = t-1;i<=tt-1;i++){
            dayBeanList.get(i).isScheduled = true;
        }
    }

    public String getName() {
        return name;
    }

    public int getYear() {
        return year;
    }

    public void setDayBeanList(List<ScheduleEveryDayBean> dayBeanList) {
        this.dayBeanList = dayBeanList;
    }

    /**
     * 生成一个月日期
     * @param year
     * @param month
     */
    public void setDefaultDayBeanList(int year,int month) {
        // Sets month but not year, and appends to the existing list rather than replacing it, so
        // calling this twice doubles the entries.
        this.month = month;
        int days = DateUtils.getDaysInMonth(year,month);
        for(int i = 1;i <= days;i++){
            ScheduleEveryDayBean everyDayBean = new ScheduleEveryDayBean(i);
            dayBeanList.add(everyDayBean);
        }
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public ScheduleEveryMonthBean(int year,int month) {
        this.month = month;
        // year is assigned here before the list is filled, because setDefaultDayBeanList does not
        // set it.
        this.year = year;
        setDefaultDayBeanList(year,month);
    }
}
