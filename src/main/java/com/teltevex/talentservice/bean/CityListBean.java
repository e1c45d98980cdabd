/*
 * Models a named region holding its cities, each city holding a list of area names, which gives a
 * three-level tree; the top level implements IPickerViewData so a picker view can show its name as
 * the label.
 */
package com.teltevex.talentservice.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CityListBean implements IPickerViewData {

    public String name;
    public List<CityBean> city;

    /**
     * The label is just name, so a null name gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * The accessors are named for cityList while the field is city, so tools that map by property
     * name see cityList.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CityBean {

        public String name;
        public List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
