/*
 * Collects the chosen province, city and area as three NativePlaceChildBean values. Each has its
 * own setter, so a caller can fill them level by level.
 */
package com.teltevex.talentservice.bean;

/**
 * 地区选择器选中的省、市、区县
 */
public class SelectedAreaBean {

    /**
     * Each level stays null until its setter runs, so a read before all three are set can return
     * null.
     */
    public NativePlaceChildBean provinceData;
    public NativePlaceChildBean cityData;
    public NativePlaceChildBean areaData;

    public NativePlaceChildBean getAreaData() {
        return areaData;
    }

    public NativePlaceChildBean getCityData() {
        return cityData;
    }

    public NativePlaceChildBean getProvinceData() {
        return provinceData;
    }

    public void setAreaData(NativePlaceChildBean areaData) {
        this.areaData = areaData;
    }

    public void setCityData(NativePlaceChildBean cityData) {
        this.cityData = cityData;
    }

    public void setProvinceData(NativePlaceChildBean provinceData) {
        this.provinceData = provinceData;
    }
}
