/*
 * Holds a person's profile details as public fields with matching getters and setters. No setter
 * checks its value, so any value is stored as given, including null for the object-typed fields.
 * Because the fields are both public and exposed through accessors, direct field access and the
 * accessors read and write the same value.
 */
package com.teltevex.talentservice.bean;

public class PersonalBean {
    /**
     * educationCode, marriageCode and addressCode are Integer and stay null until set, whereas
     * religionCode, height, weight and bloodType are int and default to 0, so for those a 0 cannot
     * be told apart from a value that was never set.
     */
    public Integer educationCode;//教育情况
    public Integer marriageCode;//婚姻情况
    public int religionCode;//宗教信仰
    public Integer addressCode;//省code
    public String addressDetail;//详细地址
    public String languageCode;//掌握语言
    public String briefIntroduction;//简介
    /**
     * height and weight are stored without any range check, so zero or negative numbers are kept
     * as given.
     */
    public int height;//身高
    public int weight;//体重
    public int bloodType;//血型
    public  String emergencyContact;//紧急联系人


    public Integer getAddressCode() {
        return addressCode;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public int getBloodType() {
        return bloodType;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public Integer getEducationCode() {
        return educationCode;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public int getHeight() {
        return height;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public Integer getMarriageCode() {
        return marriageCode;
    }

    public int getReligionCode() {
        return religionCode;
    }

    public int getWeight() {
        return weight;
    }

    public void setAddressCode(Integer addressCode) {
        this.addressCode = addressCode;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setBloodType(int bloodType) {
        this.bloodType = bloodType;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public void setEducationCode(Integer educationCode) {
        this.educationCode = educationCode;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setMarriageCode(Integer marriageCode) {
        this.marriageCode = marriageCode;
    }

    public void setReligionCode(int religionCode) {
        this.religionCode = religionCode;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // Builds a readable dump by string concatenation, so null fields print as "null". String
        // fields are wrapped in single quotes, and addressDetail is not part of the output.
        return "PersonalBean{" +
                "educationCode=" + educationCode +
                ", marriageCode=" + marriageCode +
                ", religionCode=" + religionCode +
                ", addressCode=" + addressCode +
                ", languageCode='" + languageCode + '\'' +
                ", briefIntroduction='" + briefIntroduction + '\'' +
                ", height=" + height +
                ", weight=" + weight +
                ", bloodType=" + bloodType +
                ", emergencyContact='" + emergencyContact + '\'' +
                '}';
    }

}
