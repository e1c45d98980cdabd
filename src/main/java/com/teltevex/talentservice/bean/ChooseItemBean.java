/*
 * A selectable option with both an id and a code, a name, a title and a selection flag. Only id
 * has no setter.
 */
package com.teltevex.talentservice.bean;

/**
 * 可选中的选项
 */
public class ChooseItemBean {

    /**
     * No setter, so it is set only through the public field or when the object is filled from
     * data.
     */
    public int id;
    public int code;
    public String name;
    public String title;
    /**
     * Starts false until setSelect is called.
     */
    public boolean select;

    public int getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
