/*
 * Gathers a company sign-up or qualification request as public string fields, each with a setter;
 * businessLicensePhoto is the only field with a getter. The fields cover the company, its contact
 * person, the contact's phone with an auth code, the store address, the licence photo, the credit
 * code and the legal person's details.
 */
package com.teltevex.talentservice.bean.requestbean;

/**
 * 公司注册/完善资质的请求参数
 */
public class CompanyRegisterBean {

    /**
     * Primitive int, unlike the boxed ids in the other request beans, so it cannot be null and
     * reads 0 until setId runs.
     */
    public int id;
    public String companyName;
    public String userName;
    public String phone;
    public String authCode;
    public String houseNumber;
    public String storeAddress;
    public String businessLicensePhoto;
    public String creditCode;
    public String legalPersonName;
    public String idCard;

    public String getBusinessLicensePhoto() {
        return businessLicensePhoto;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBusinessLicensePhoto(String businessLicensePhoto) {
        this.businessLicensePhoto = businessLicensePhoto;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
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

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
