package com.teltevex.talentservice.bean;

import java.io.Serializable;

/**
 * @Description:此类是用户门店信息 - 实体类（Bean ）
 */
public class UserStoreBean implements Serializable {
    /**
     * 企业地址
     */
    public String address;
    /**
     * 营业执照
     */
    public String businessLicenseImage;
    /**
     * 社会信用代码
     */
    public String code;
    /**
     * createTime
     */
    public String createTime;
    /**
     * createUserId
     */
    public Integer createUserId;
    /**
     * id
     */
    public Integer id;
    /**
     * 是否已删除（0正常-未删除/1 已删除 默认正常0）
     */
    public Integer isDel;
    /**
     * legalPerson
     */
    public String legalPerson;
    /**
     * minLevel
     */
    public Integer minLevel;
    /**
     * name
     */
    public String name;
    /**
     * organCode
     */
    public String organCode;
    /**
     * parentId
     */
    public Integer parentId;
    /**
     * phone
     */
    public String phone;
    /**
     * regionCode
     */
    public String regionCode;
    /**
     * saasId
     */
    public Integer saasId;
    /**
     * status
     */
    public Integer status;
    /**
     * type
     */
    public Integer type;
    /**
     * updateTime
     */
    public String updateTime;
    /**
     * updateUserId
     */
    public Integer updateUserId;

    /**
     * 企业地址
     *
     * @return address
     */
    public String getAddress() {
        // Fields here are boxed and have no defaults, so every getter may return null. Numeric
        // fields need a null check before unboxing.
        return address;
    }

    /**
     * 营业执照
     *
     * @return businessLicenseImage
     */
    public String getBusinessLicenseImage() {
        return businessLicenseImage;
    }

    /**
     * 社会信用代码
     *
     * @return code
     */
    public String getCode() {
        return code;
    }

    /**
     * createTime
     *
     * @return createTime
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * createUserId
     *
     * @return createUserId
     */
    public Integer getCreateUserId() {
        return createUserId;
    }

    /**
     * id
     *
     * @return id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 是否已删除（0正常-未删除/1 已删除 默认正常0）
     *
     * @return isDel
     */
    public Integer getIsDel() {
        // The field comment names 0 as the default, but this class assigns none. An unset isDel
        // reads null, not 0.
        return isDel;
    }

    /**
     * legalPerson
     *
     * @return legalPerson
     */
    public String getLegalPerson() {
        return legalPerson;
    }

    /**
     * minLevel
     *
     * @return minLevel
     */
    public Integer getMinLevel() {
        return minLevel;
    }

    /**
     * name
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * organCode
     *
     * @return organCode
     */
    public String getOrganCode() {
        return organCode;
    }

    /**
     * parentId
     *
     * @return parentId
     */
    public Integer getParentId() {
        // Returned as held. Null is passed through unchanged, so callers must check before
        // unboxing it.
        return parentId;
    }

    /**
     * phone
     *
     * @return phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * regionCode
     *
     * @return regionCode
     */
    public String getRegionCode() {
        return regionCode;
    }

    /**
     * saasId
     *
     * @return saasId
     */
    public Integer getSaasId() {
        return saasId;
    }

    /**
     * status
     *
     * @return status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * type
     *
     * @return type
     */
    public Integer getType() {
        return type;
    }

    /**
     * updateTime
     *
     * @return updateTime
     */
    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * updateUserId
     *
     * @return updateUserId
     */
    public Integer getUpdateUserId() {
        return updateUserId;
    }

    /**
     * 企业地址
     *
     * @param address 参数
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 营业执照
     *
     * @param businessLicenseImage 参数
     */
    public void setBusinessLicenseImage(String businessLicenseImage) {
        this.businessLicenseImage = businessLicenseImage;
    }

    /**
     * 社会信用代码
     *
     * @param code 参数
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * createTime
     *
     * @param createTime 参数
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * createUserId
     *
     * @param createUserId 参数
     */
    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * id
     *
     * @param id 参数
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 是否已删除（0正常-未删除/1 已删除 默认正常0）
     *
     * @param isDel 参数
     */
    public void setIsDel(Integer isDel) {
        // Stored as given: null and values other than 0 and 1 are not rejected here.
        this.isDel = isDel;
    }

    /**
     * legalPerson
     *
     * @param legalPerson 参数
     */
    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    /**
     * minLevel
     *
     * @param minLevel 参数
     */
    public void setMinLevel(Integer minLevel) {
        this.minLevel = minLevel;
    }

    /**
     * name
     *
     * @param name 参数
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * organCode
     *
     * @param organCode 参数
     */
    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    /**
     * parentId
     *
     * @param parentId 参数
     */
    public void setParentId(Integer parentId) {
        // No check is made against id, so a store may be given itself as its parent.
        this.parentId = parentId;
    }

    /**
     * phone
     *
     * @param phone 参数
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * regionCode
     *
     * @param regionCode 参数
     */
    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * saasId
     *
     * @param saasId 参数
     */
    public void setSaasId(Integer saasId) {
        this.saasId = saasId;
    }

    /**
     * status
     *
     * @param status 参数
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * type
     *
     * @param type 参数
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * updateTime
     *
     * @param updateTime 参数
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * updateUserId
     *
     * @param updateUserId 参数
     */
    public void setUpdateUserId(Integer updateUserId) {
        this.updateUserId = updateUserId;
    }
}
