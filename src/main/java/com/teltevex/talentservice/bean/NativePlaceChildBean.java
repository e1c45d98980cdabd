/*
 * Represents a leaf place, or one chosen level, that the picker can display. It has no children
 * and only code and name getters.
 */
package com.teltevex.talentservice.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 选中的省、市或区县
 */
public class NativePlaceChildBean implements IPickerViewData {

    public Integer id;
    public String name;
    public String code;
    public Integer parentId;

    /**
     * The only constructor, so every instance needs all four values, though each boxed or String
     * argument may be passed as null.
     */
    public NativePlaceChildBean(Integer id, String name, String code, Integer parentId) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.parentId = parentId;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
