/*
 * Wraps the list of housekeepers with their schedules, one ScheduleListBean per person.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

/**
 * 家政员排期列表
 */
public class ScheduleInfoListBean {

    public List<ScheduleListBean> list;

    public List<ScheduleListBean> getList() {
        return list;
    }
}
