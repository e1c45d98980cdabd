/*
 * Groups month entries under a name and finds the entry for a given year and month by a linear
 * scan.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

public class HouseKeeperScheduleBean {
    public List<ScheduleEveryMonthBean> monthBeanList;
    public String name;

    // 按年份和月份（超过12的月份取模）查找对应的月份数据，找不到返回null
    public ScheduleEveryMonthBean getBuildMonth(int year, int month) {
        int i = 0;
        // Throws NullPointerException if monthBeanList was never set; the first matching entry
        // wins.
        while (i < monthBeanList.size()) {
            int num = monthBeanList.get(i).getMonth();

            if (monthBeanList.get(i).getMonth() > 12) {
                // Folds months past 12 into 1 to 12: 14 gives (13 % 12) + 1 = 2, and 24 gives 12.
                // Values up to 12 are compared as they are.
                num = (monthBeanList.get(i).getMonth() - 1) % 12 + 1;
            }
            if (num == month) {
                if (monthBeanList.get(i).getYear() == year) {
                    return monthBeanList.get(i);
                }
            }
            i++;
        }
        return null;
    }

    public List<ScheduleEveryMonthBean> getMonthBeanList() {
        return monthBeanList;
    }

    public void setMonthBeanList(List<ScheduleEveryMonthBean> monthBeanList) {
        this.monthBeanList = monthBeanList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
