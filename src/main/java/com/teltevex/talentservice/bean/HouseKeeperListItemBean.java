/*
 * Holds one worker record as a flat set of public fields, each paired with a plain getter and
 * setter that read or assign the field directly, with no checks, conversion or defaults. Because
 * the fields are public, code can skip the accessors, and both routes reach the same storage.
 * Primitive int fields read as 0 when never set. Integer, String, List, Object and nested-bean
 * fields read as null, so callers must null-check them before unboxing or dereferencing.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit one leaves every field at its Java default. Nothing
 * in the class ties related fields together, so each must be set on its own.
 */
public class HouseKeeperListItemBean {
    /**
     * Being an int, an id that was never assigned reads as 0, which cannot be told apart from a
     * real id of 0.
     */
    public int id;
    public String name; //姓名
    public int isCollect;
    /**
     * Declared Integer rather than int so an unset value stays null. Unboxing it into an int, as
     * in int s = getActivateStatus(), throws NullPointerException when it is null.
     */
    public Integer activateStatus;



    /**
     * 其他字段
     */
    public String phone;//手机号
    /**
     * This single string and the workTypeList below are stored independently; setting one never
     * updates the other.
     */
    public String workType;// 工作类型
    public String headImg;//头像URL
    public int gender;
    /**
     * The setter stores the caller's list reference and the getter hands the same reference back,
     * so adding to or clearing that list elsewhere changes what this bean reports.
     */
    public List<WorkTypeListBean> workTypeList;//工作类型



    /*
        其他字段
     */
    public int age; //年龄
    /**
     * Fields typed Object accept any value. The class never casts or inspects them, so readers
     * must check the runtime type themselves before use.
     */
    public Object zodiac; //生肖
    public Object constellation; //星座
    public int isHome; //是否住家
    public Object religiousFaith; //信仰
    public Object maritalStatus; //婚姻情况
    public String idCard; //身份证
    /**
     * Kept apart from the int experience field, so changing experience does not refresh this text.
     * The same holds for workStatus and workStatusChinese.
     */
    public String experienceChinese;
    public String birthday;
    public String skill;
    public Object isMoneyLevelDisplay;
    public Object moneyLevelId;
    /**
     * This nested bean and the Integer householdRegister are independent fields, so either can be
     * null while the other is set.
     */
    public HouseHoldRegisterBean householdRegisterDto;
    public String briefIntroduction;
    public int workStatus;
    public Object emergencyContact;
    public Object isExpectedSalaryDisplay;
    public Object weight;
    public Object idCardImg;
    public String nation;
    public Object language;
    /**
     * Integer, so it may be null; compare with equals or null-check before unboxing.
     */
    public Integer householdRegister;
    public Object cityFlag;
    public Object height;
    public Object expectedSalaryMax;
    /**
     * A primitive int, so an absent experience value reads as 0 rather than null.
     */
    public int experience;
    public Object workerEducation;
    public Object createUserId;
    public String workStatusChinese;

    /**
     * updateUserId is an int while createUserId is an Object, so the two ids cannot be compared
     * directly without a cast or conversion.
     */
    public int updateUserId;
    public int saasId;
    public String updateTime;
    public Object currentAddressCode;
    /**
     * Integer flag that stays null until assigned; code that treats null as 0 must do so
     * explicitly.
     */
    public Integer editFlag;
    public Object expectedSalaryMin;
    public Object bloodType;
    public Object workSkills;

    /**
     * Each getter returns the field exactly as stored, with no copying or fallback value.
     */
    public Integer getActivateStatus() {
        return activateStatus;
    }

    public int getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public Object getBloodType() {
        return bloodType;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public Object getCityFlag() {
        return cityFlag;
    }

    public Object getConstellation() {
        return constellation;
    }

    public Object getCreateUserId() {
        return createUserId;
    }

    public Object getCurrentAddressCode() {
        return currentAddressCode;
    }

    public Integer getEditFlag() {
        return editFlag;
    }

    public Object getEmergencyContact() {
        return emergencyContact;
    }

    public Object getExpectedSalaryMax() {
        return expectedSalaryMax;
    }

    public Object getExpectedSalaryMin() {
        return expectedSalaryMin;
    }

    public int getExperience() {
        return experience;
    }

    public String getExperienceChinese() {
        return experienceChinese;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Object getHeight() {
        return height;
    }

    /**
     * May return null; auto-unboxing the result into an int throws NullPointerException in that
     * case.
     */
    public Integer getHouseholdRegister() {
        return householdRegister;
    }

    public HouseHoldRegisterBean getHouseholdRegisterDto() {
        return householdRegisterDto;
    }

    public int getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public Object getIdCardImg() {
        return idCardImg;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public Object getIsExpectedSalaryDisplay() {
        return isExpectedSalaryDisplay;
    }

    public int getIsHome() {
        return isHome;
    }

    public Object getIsMoneyLevelDisplay() {
        return isMoneyLevelDisplay;
    }

    public Object getLanguage() {
        return language;
    }

    public Object getMaritalStatus() {
        return maritalStatus;
    }

    public Object getMoneyLevelId() {
        return moneyLevelId;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getPhone() {
        return phone;
    }

    public Object getReligiousFaith() {
        return religiousFaith;
    }

    public int getSaasId() {
        return saasId;
    }

    public String getSkill() {
        return skill;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public Object getWeight() {
        return weight;
    }

    public Object getWorkSkills() {
        return workSkills;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public String getWorkStatusChinese() {
        return workStatusChinese;
    }

    public String getWorkType() {
        return workType;
    }

    /**
     * Returns the stored list itself, possibly null, not a copy.
     */
    public List<WorkTypeListBean> getWorkTypeList() {
        return workTypeList;
    }

    public Object getWorkerEducation() {
        return workerEducation;
    }

    public Object getZodiac() {
        return zodiac;
    }

    /**
     * Each setter assigns its argument unchanged. Reference types accept null, and primitive ones
     * accept any int, including negatives.
     */
    public void setActivateStatus(Integer activateStatus) {
        this.activateStatus = activateStatus;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBloodType(Object bloodType) {
        this.bloodType = bloodType;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public void setCityFlag(Object cityFlag) {
        this.cityFlag = cityFlag;
    }

    public void setConstellation(Object constellation) {
        this.constellation = constellation;
    }

    public void setCreateUserId(Object createUserId) {
        this.createUserId = createUserId;
    }

    public void setCurrentAddressCode(Object currentAddressCode) {
        this.currentAddressCode = currentAddressCode;
    }

    public void setEditFlag(Integer editFlag) {
        this.editFlag = editFlag;
    }

    public void setEmergencyContact(Object emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public void setExpectedSalaryMax(Object expectedSalaryMax) {
        this.expectedSalaryMax = expectedSalaryMax;
    }

    public void setExpectedSalaryMin(Object expectedSalaryMin) {
        this.expectedSalaryMin = expectedSalaryMin;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setExperienceChinese(String experienceChinese) {
        this.experienceChinese = experienceChinese;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHeight(Object height) {
        this.height = height;
    }

    public void setHouseholdRegister(Integer householdRegister) {
        this.householdRegister = householdRegister;
    }

    /**
     * Stores the nested bean by reference, so later changes to that object are visible through
     * this one.
     */
    public void setHouseholdRegisterDto(HouseHoldRegisterBean householdRegisterDto) {
        this.householdRegisterDto = householdRegisterDto;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardImg(Object idCardImg) {
        this.idCardImg = idCardImg;
    }

    /**
     * Takes any int; no check limits it to particular flag values.
     */
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsExpectedSalaryDisplay(Object isExpectedSalaryDisplay) {
        this.isExpectedSalaryDisplay = isExpectedSalaryDisplay;
    }

    public void setIsHome(int isHome) {
        this.isHome = isHome;
    }

    public void setIsMoneyLevelDisplay(Object isMoneyLevelDisplay) {
        this.isMoneyLevelDisplay = isMoneyLevelDisplay;
    }

    public void setLanguage(Object language) {
        this.language = language;
    }

    public void setMaritalStatus(Object maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMoneyLevelId(Object moneyLevelId) {
        this.moneyLevelId = moneyLevelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReligiousFaith(Object religiousFaith) {
        this.religiousFaith = religiousFaith;
    }

    public void setSaasId(int saasId) {
        this.saasId = saasId;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setWeight(Object weight) {
        this.weight = weight;
    }

    public void setWorkSkills(Object workSkills) {
        this.workSkills = workSkills;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public void setWorkStatusChinese(String workStatusChinese) {
        this.workStatusChinese = workStatusChinese;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setWorkTypeList(List<WorkTypeListBean> workTypeList) {
        this.workTypeList = workTypeList;
    }

    public void setWorkerEducation(Object workerEducation) {
        this.workerEducation = workerEducation;
    }

    public void setZodiac(Object zodiac) {
        this.zodiac = zodiac;
    }
}
