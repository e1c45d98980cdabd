/*
 * Holds one organization entry together with a boolean selection flag, as public fields with plain
 * getters and setters. It implements Serializable, so instances can be written with Java
 * serialization, and every field, the selection flag included, is carried along.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes it, and earlier serialized copies then fail to deserialize
 * with InvalidClassException.
 */
public class OrganListData implements Serializable {
    /**
     * Client-side state kept next to the other data, defaulting to false. Its accessors are
     * isSelect() and setSelect() rather than getIsSelect, so the field and the getter share the
     * name isSelect.
     */
    public boolean isSelect;//选择公司的选中状态
    public Integer accountNum;
    public String actor;
    public String branch;
    public Integer branchId;
    public String channel;
    /**
     * Object-typed fields such as code, saasId, shortName, token and userId are serialized with
     * the bean. Whatever is stored in them must itself be Serializable, or writing the object
     * throws NotSerializableException.
     */
    public Object code;
    public Integer companyType;
    public String createTime;
    public String houseNumber;
    /**
     * Integer fields such as id, accountNum, branchId and companyType stay null until set and need
     * a null check before unboxing.
     */
    public Integer id;
    public String name;
    public String organ;
    public String phone;
    public String regionCode;
    public String regionName;
    public Object saasId;
    public Object shortName;
    public String storeAddress;
    public Object token;
    public Object userId;

    /**
     * Getters return stored values unchanged, null included.
     */
    public Integer getAccountNum() {
        return accountNum;
    }

    public String getActor() {
        return actor;
    }

    public String getBranch() {
        return branch;
    }

    public Integer getBranchId() {
        return branchId;
    }

    public String getChannel() {
        return channel;
    }

    public Object getCode() {
        return code;
    }

    public Integer getCompanyType() {
        return companyType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrgan() {
        return organ;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public Object getSaasId() {
        return saasId;
    }

    public Object getShortName() {
        return shortName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public Object getToken() {
        return token;
    }

    public Object getUserId() {
        return userId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAccountNum(Integer accountNum) {
        this.accountNum = accountNum;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setCompanyType(Integer companyType) {
        this.companyType = companyType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgan(String organ) {
        this.organ = organ;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setSaasId(Object saasId) {
        this.saasId = saasId;
    }

    /**
     * Assigns without this because the parameter is named select, not isSelect, so nothing is
     * shadowed.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShortName(Object shortName) {
        this.shortName = shortName;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }
}
