/*
 * Holds the Chinese names of a province, city and area; it is Serializable so it can travel inside
 * CustomerDetailBean.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;

/**
 * 省市区的中文名称
 */
public class HouseHoldRegisterBean implements Serializable {

    public String provinceName;
    public String cityName;
    public String areaName;

    public String getAreaName() {
        return areaName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
