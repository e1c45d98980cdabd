/*
 * Holds eleven text fields read from a business license, each stored and returned as a plain
 * string with no parsing, trimming or checks. Every field is public and also has a getter and
 * setter, and those accessors touch the field directly, so writes made either way are seen by
 * both. No constructor sets anything, so a fresh instance has every field null until a setter or a
 * direct write fills it.
 */
package com.teltevex.talentservice.bean;

public class BusinessLicenseBean {

    public String address;
    public String asLegalPerson;
    public String form;
    public String idNumber;
    public String nameTheEntity;
    public String periodValidity;
    /**
     * The registration date and the validity period are strings; the bean neither checks their
     * format nor compares them.
     */
    public String registerDate;
    /**
     * Capital is kept as text, so any amount or unit arrives unchanged and arithmetic needs a
     * conversion by the caller.
     */
    public String registeredCapital;
    public String scopeBusiness;
    public String socialCreditCode;
    public String type;

    public String getAddress() {
        return address;
    }

    public String getAsLegalPerson() {
        return asLegalPerson;
    }

    public String getForm() {
        return form;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getNameTheEntity() {
        return nameTheEntity;
    }

    public String getPeriodValidity() {
        return periodValidity;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public String getScopeBusiness() {
        return scopeBusiness;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAsLegalPerson(String asLegalPerson) {
        this.asLegalPerson = asLegalPerson;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setNameTheEntity(String nameTheEntity) {
        this.nameTheEntity = nameTheEntity;
    }

    public void setPeriodValidity(String periodValidity) {
        this.periodValidity = periodValidity;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public void setScopeBusiness(String scopeBusiness) {
        this.scopeBusiness = scopeBusiness;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, each wrapped in single quotes; a null field
        // prints as the text null inside the quotes, for example address='null'.
        return "BusinessLicenseBean{" +
                "address='" + address + '\'' +
                ", asLegalPerson='" + asLegalPerson + '\'' +
                ", form='" + form + '\'' +
                ", idNumber='" + idNumber + '\'' +
                ", nameTheEntity='" + nameTheEntity + '\'' +
                ", periodValidity='" + periodValidity + '\'' +
                ", registerDate='" + registerDate + '\'' +
                ", registeredCapital='" + registeredCapital + '\'' +
                ", scopeBusiness='" + scopeBusiness + '\'' +
                ", socialCreditCode='" + socialCreditCode + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
