/*
 * Represents a province in a three-level place tree. Its children are cities of type
 * NativePlaceChildListBean, and each city holds NativePlaceChildBean districts. Every level
 * implements IPickerViewData so a picker can show it.
 */
package com.teltevex.talentservice.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省（assets/address.json 的一项），children 为其下的市
 */
public class NativePlaceBean implements IPickerViewData {

    public Integer id;
    public String name;
    public String code;
    public Integer parentId;
    public List<NativePlaceChildListBean> children;

    /**
     * The picker shows this text for the row, so the row shows exactly the name field.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public List<NativePlaceChildListBean> getChildren() {
        return children;
    }

    public String getCode() {
        return code;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getParentId() {
        return parentId;
    }
}
