/*
 * Holds a company's registration details: name, credit code, legal person, identity and license
 * photos, phone, a store address as one string plus a structured province, city and area part, and
 * fields recording who created and updated the record and when. The nested StoreAddressDtoBean and
 * the dtoList of DtoListBean items are attached to the main object and stay null until set. Every
 * field is public and mirrored by plain accessors with no conversion or default.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

public class CompanyDetailBean {

    /**
     * Int ids such as branchId, createUserId, saasId and updateUserId read 0 when absent, so 0
     * cannot be told apart from a missing value.
     */
    public int branchId;
    public String businessLicensePhoto;
    public String companyName;
    /**
     * createTime and updateTime are strings; the bean neither parses nor orders them.
     */
    public String createTime;
    public int createUserId;
    public String creditCode;
    /**
     * Kept apart from storeAddress; nothing here joins the house number and the address into one
     * line.
     */
    public String houseNumber;
    public int id;
    public String idCard;
    public String idCardPhoto;
    public String legalPersonName;
    public String mark;
    public String phone;
    public int saasId;
    /**
     * A primitive int, so an absent status reads 0 rather than null.
     */
    public int status;
    public String storeAddress;
    /**
     * The address split into province, city and area names; it is set separately from
     * storeAddress, so either may be null while the other is filled.
     */
    public StoreAddressDtoBean storeAddressDto;
    public String updateTime;
    public int updateUserId;
    public String userName;
    /**
     * The list reference is stored and returned as is, so changes a caller makes through
     * getDtoList also change this bean.
     */
    public List<DtoListBean> dtoList;

    public int getBranchId() {
        return branchId;
    }

    public String getBusinessLicensePhoto() {
        return businessLicensePhoto;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public List<DtoListBean> getDtoList() {
        return dtoList;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public int getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardPhoto() {
        return idCardPhoto;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public String getMark() {
        return mark;
    }

    public String getPhone() {
        return phone;
    }

    public int getSaasId() {
        return saasId;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public StoreAddressDtoBean getStoreAddressDto() {
        return storeAddressDto;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public String getUserName() {
        return userName;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setBusinessLicensePhoto(String businessLicensePhoto) {
        this.businessLicensePhoto = businessLicensePhoto;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setDtoList(List<DtoListBean> dtoList) {
        this.dtoList = dtoList;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardPhoto(String idCardPhoto) {
        this.idCardPhoto = idCardPhoto;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSaasId(int saasId) {
        this.saasId = saasId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStoreAddressDto(StoreAddressDtoBean storeAddressDto) {
        this.storeAddressDto = storeAddressDto;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Static nested, so it can be built without a CompanyDetailBean; its three names are separate
     * strings with no joined form.
     */
    public static class StoreAddressDtoBean {

        public String areaName;
        public String cityName;
        public String provinceName;

        public String getAreaName() {
            return areaName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }

}
