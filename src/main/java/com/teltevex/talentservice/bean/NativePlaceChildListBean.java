/*
 * Represents a city in the place tree; the picker shows it by name, and it holds its districts as
 * NativePlaceChildBean children.
 */
package com.teltevex.talentservice.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 市，children 为其下的区县
 */
public class NativePlaceChildListBean implements IPickerViewData {

    public Integer id;
    public String name;
    public String code;
    public Integer parentId;
    /**
     * A list field, so check it for null or empty before indexing into a district.
     */
    public List<NativePlaceChildBean> children;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public List<NativePlaceChildBean> getChildren() {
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
