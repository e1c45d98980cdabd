/*
 * Holds the text fields of a recognized identity card, all as Strings, with a plain getter and
 * setter for each. Nothing parses or validates the values. Dates, gender and region codes stay as
 * the strings they were set to, and every field is null until assigned.
 */
package com.teltevex.talentservice.bean;

/**
 * No constructor is declared, so all eighteen fields start as null.
 */
public class IdCardDiscernResponseBean {

    public String address;
    /**
     * Stored as text; a caller needing a date must parse it and handle a null or malformed value
     * itself.
     */
    public String birthday;
    public String chineseEra;
    public String chineseZodiac;
    public String constellation;
    /**
     * Like issueTime, kept as a raw string, with no comparison or expiry logic in this class.
     */
    public String expireTime;
    /**
     * Gender is a String here, unlike the int sex in IdentityBean, so copying between the two
     * needs an explicit conversion.
     */
    public String gender;
    public String idcardNumber;
    public String issueAuthority;
    public String issueTime;
    public String name;
    public String nation;
    /**
     * Each region name field (quXian, sheng, shi) has a separate Code field. Setting one of a pair
     * leaves the other untouched, so the two can disagree.
     */
    public String quXian;
    public String quXianCode;
    public String sheng;
    public String shengCode;
    public String shi;
    public String shiCode;

    /**
     * Getters return the stored reference unchanged, including null.
     */
    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getChineseEra() {
        return chineseEra;
    }

    public String getChineseZodiac() {
        return chineseZodiac;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getGender() {
        return gender;
    }

    public String getIdcardNumber() {
        return idcardNumber;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getQuXian() {
        return quXian;
    }

    public String getQuXianCode() {
        return quXianCode;
    }

    public String getSheng() {
        return sheng;
    }

    public String getShengCode() {
        return shengCode;
    }

    public String getShi() {
        return shi;
    }

    public String getShiCode() {
        return shiCode;
    }

    /**
     * Setters store their argument as given, accepting null or empty strings without checks.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setChineseEra(String chineseEra) {
        this.chineseEra = chineseEra;
    }

    public void setChineseZodiac(String chineseZodiac) {
        this.chineseZodiac = chineseZodiac;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdcardNumber(String idcardNumber) {
        this.idcardNumber = idcardNumber;
    }

    public void setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setQuXian(String quXian) {
        this.quXian = quXian;
    }

    public void setQuXianCode(String quXianCode) {
        this.quXianCode = quXianCode;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public void setShengCode(String shengCode) {
        this.shengCode = shengCode;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public void setShiCode(String shiCode) {
        this.shiCode = shiCode;
    }
}
