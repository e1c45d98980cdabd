/*
 * Groups contract count changes by month, each group with its own count and list of change
 * entries.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

/**
 * 按月分组的合同份数变动记录
 */
public class DrabeRioListBean {

    public String month;//yyyy-MM
    /**
     * The count is held as a String rather than a number. setCount is the only setter, so it is
     * the one field here that can be replaced through a method.
     */
    public String count;//该月发起次数
    public List<DrabeRioListItemBean> list;

    public String getCount() {
        return count;
    }

    public List<DrabeRioListItemBean> getList() {
        return list;
    }

    public String getMonth() {
        return month;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
