/*
 * Serves as a general selectable option. Besides work type data it carries an id, a name and a
 * select flag, plus fields only some screens fill: service item icon, description, price, unit and
 * colour, a user id, a permission key, a callback name and a list position. Setters exist only for
 * the fields the client changes itself.
 */
package com.teltevex.talentservice.bean;

/**
 * 工种/服务项目，也用作各种可选中的选项（员工、合同状态、权限、H5 传来的选项等）
 */
public class WorkTypeItemBean {

    public int id;
    public String name;
    /**
     * A new instance starts unselected until setSelect runs.
     */
    public boolean select;
    /**
     * A boxed Integer, so it is null when unset, unlike the int fields here, which read 0.
     */
    public Integer status;//服务项目 0 开 1 关
    public String productIcon;
    public String productDescription;
    public Double doorPrice;
    public String priceUnit;
    public String backColor;
    public int userId;
    public String nameKey;//权限key
    public String callBack;//H5 回调方法名
    /**
     * Defaults to 0, so an unset position cannot be told apart from the first position.
     */
    public int position;

    public WorkTypeItemBean() {
    }

    /**
     * Builds a plain option from a name and id; every other field keeps its default, e.g. select
     * false and status null.
     */
    public WorkTypeItemBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getBackColor() {
        return backColor;
    }

    public String getCallBack() {
        return callBack;
    }

    public Double getDoorPrice() {
        return doorPrice;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameKey() {
        return nameKey;
    }

    public int getPosition() {
        return position;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public Integer getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameKey(String nameKey) {
        this.nameKey = nameKey;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
