/*
 * Pairs a housekeeper's name with that person's schedule entries, each a ScheduleDtoListBean.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

/**
 * 一个家政员及其排期
 */
public class ScheduleListBean {

    public String name;
    public List<ScheduleDtoListBean> scheduleDtoList;

    public String getName() {
        return name;
    }

    public List<ScheduleDtoListBean> getScheduleDtoList() {
        return scheduleDtoList;
    }
}
