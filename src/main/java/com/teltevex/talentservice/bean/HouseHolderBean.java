/*
 * Holds one person's profile record as a mutable, serializable data holder: personal details,
 * salary expectations, display flags, work status, and lists of photos, languages, experiences and
 * certificates. Every field is public and also has a plain getter and setter, so callers may read
 * or write state either way, and both routes see the same value. The only computed member is
 * getLanguageStr, which joins the entries of languageList into one space-separated string. No
 * method checks fields or links them to one another. A code and its text form, or the two salary
 * bounds, stay consistent only if callers set them together.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, serializing an instance also writes every list it
 * holds. The element types ExperienceBean and CertificationPhotoItem must therefore be
 * serializable too, or writing fails with NotSerializableException.
 */
public class HouseHolderBean implements Serializable {

    public String addressDetail;//地址
    /**
     * Primitive int fields such as this one read as 0 when never set, so an unset value cannot be
     * told apart from a real zero. The Integer fields, such as contractWorkSystem or isHome, are
     * null instead when unset.
     */
    public int age;
    public String birthday;
    public int bloodType; //血型
    public String briefIntroduction;
    public int cityFlag;
    public int constellation;// 星座
    public Integer contractWorkSystem; //合同制度
    public String createTime;
    public Integer createUserId;
    public Integer currentAddressCode;
    public String emergencyContact; // 紧急联系人
    /**
     * Upper bound of the range whose lower bound is expectedSalaryMin. The two bounds are stored
     * separately, and nothing in this class keeps min at or below max.
     */
    public int expectedSalaryMax;
    public int expectedSalaryMin;//薪资区间
    /**
     * experience holds a number and experienceChinese holds text beside it. They are set
     * independently, so updating one leaves the other unchanged until it is set as well.
     */
    public Integer experience;
    public String experienceChinese;
    public int gender; // 性别
    public String headImg;
    public int height; // 身高
    public Integer belreriaInfoId; // 保姆信息Id
    public int householdRegister; //户籍
    public Integer id;
    public String idCard; // 证件号
    public String idCardImg;
    public int isCollect;
    public int isExpectedSalaryDisplay; // 是否显示期望薪资
    public Integer isHome; // 是否居家
    public int isMoneyLevelDisplay; // 是否显示薪资级别
    /**
     * A single string kept apart from languageList; getLanguageStr never reads it, so the two can
     * disagree.
     */
    public String language;
    public List<String> languageList; // 语种
    public Integer maritalStatus; // 婚姻状态
    public int moneyLevelId; // 薪资级别
    public String name;
    public String nation; //民族
    public String phone;
    public List<String> photoList;
    public List<String> questionList;
    public int religiousFaith;//宗教信仰
    public List<String> reportList;
    public int saasId; // 公司Id
    public String skill; // 技能
    public List<String> trustList;
    public String updateTime;
    public int updateUserId;
    public int weight; // 体重
    /**
     * Same pattern as experience: workStatus and workStatusChinese are written by separate setters
     * and are never derived from each other.
     */
    public Integer workStatus;
    public String workStatusChinese;
    public String workType; // 工种
    public Integer workerEducation; // 学历
    public int zodiac; //生肖
    /**
     * Both list fields start as null and hold exactly the reference passed to their setter.
     */
    public List<ExperienceBean> belreriaExperienceList; // 经历集合
    public List<CertificationPhotoItem> certificationPhotoList; // 证书集合

    public String getAddressDetail() {
        return addressDetail;
    }

    public int getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getBloodType() {
        return bloodType;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public int getCityFlag() {
        return cityFlag;
    }

    public int getConstellation() {
        return constellation;
    }

    public Integer getContractWorkSystem() {
        return contractWorkSystem;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public Integer getCurrentAddressCode() {
        return currentAddressCode;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public int getExpectedSalaryMax() {
        return expectedSalaryMax;
    }

    public int getExpectedSalaryMin() {
        return expectedSalaryMin;
    }

    public Integer getExperience() {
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

    public int getHeight() {
        return height;
    }

    public Integer getBelreriaInfoId() {
        return belreriaInfoId;
    }

    public int getHouseholdRegister() {
        return householdRegister;
    }

    public Integer getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardImg() {
        return idCardImg;
    }

    /**
     * Returns the stored int as is; the class puts no limit on which values this flag may take.
     */
    public int getIsCollect() {
        return isCollect;
    }

    public int getIsExpectedSalaryDisplay() {
        return isExpectedSalaryDisplay;
    }

    public Integer getIsHome() {
        return isHome;
    }

    public int getIsMoneyLevelDisplay() {
        return isMoneyLevelDisplay;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Returns the list itself, not a copy, so a caller that adds or removes entries also changes
     * this bean and what getLanguageStr produces.
     */
    public List<String> getLanguageList() {
        return languageList;
    }

    /**
     * Builds the text by appending each entry of languageList followed by a single space, so a
     * non-empty result always ends with a space. For example, ["Chinese", "English"] gives
     * "Chinese English ".
     */
    public String getLanguageStr(){
        // The null check comes first so that size() is never called on a null list.
        if(languageList!=null && languageList.size()>0){
            StringBuilder builder = new StringBuilder();
           // Entries are read by index in list order; a null entry is appended as the text "null"
           // by StringBuilder.
           for(int i=0;i<languageList.size();i++){
               builder.append(languageList.get(i));
               builder.append(" ");
           }
            return builder.toString();
        }
        // Reached when the list is null or empty, and returns null rather than an empty string, so
        // callers must check for null before using the result.
        return null;
    }

    public Integer getMaritalStatus() {
        return maritalStatus;
    }

    public int getMoneyLevelId() {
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

    /**
     * photoList, questionList, reportList and trustList are each handed out by reference in the
     * same way as languageList.
     */
    public List<String> getPhotoList() {
        return photoList;
    }

    public List<String> getQuestionList() {
        return questionList;
    }

    public int getReligiousFaith() {
        return religiousFaith;
    }

    public List<String> getReportList() {
        return reportList;
    }

    public int getSaasId() {
        return saasId;
    }

    public String getSkill() {
        return skill;
    }

    public List<String> getTrustList() {
        return trustList;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public int getWeight() {
        return weight;
    }

    public Integer getWorkStatus() {
        return workStatus;
    }

    public String getWorkStatusChinese() {
        return workStatusChinese;
    }

    public String getWorkType() {
        return workType;
    }

    public Integer getWorkerEducation() {
        return workerEducation;
    }

    public int getZodiac() {
        return zodiac;
    }

    /**
     * Returns null until setBelreriaExperienceList has been called with a list.
     */
    public List<ExperienceBean> getBelreriaExperienceList() {
        return belreriaExperienceList;
    }

    public List<CertificationPhotoItem> getCertificationPhotoList() {
        return certificationPhotoList;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBloodType(int bloodType) {
        this.bloodType = bloodType;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list
     * show through this bean and through its serialized form.
     */
    public void setCertificationPhotoList(List<CertificationPhotoItem> certificationPhotoList) {
        this.certificationPhotoList = certificationPhotoList;
    }

    public void setCityFlag(int cityFlag) {
        this.cityFlag = cityFlag;
    }

    public void setConstellation(int constellation) {
        this.constellation = constellation;
    }

    public void setContractWorkSystem(Integer contractWorkSystem) {
        this.contractWorkSystem = contractWorkSystem;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public void setCurrentAddressCode(Integer currentAddressCode) {
        this.currentAddressCode = currentAddressCode;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    /**
     * Sets only the upper bound; expectedSalaryMin must be set separately for the pair to describe
     * a range.
     */
    public void setExpectedSalaryMax(int expectedSalaryMax) {
        this.expectedSalaryMax = expectedSalaryMax;
    }

    public void setExpectedSalaryMin(int expectedSalaryMin) {
        this.expectedSalaryMin = expectedSalaryMin;
    }

    public void setExperience(Integer experience) {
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

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Like every list setter, this keeps the given reference, and passing null clears the field.
     */
    public void setBelreriaExperienceList(List<ExperienceBean> belreriaExperienceList) {
        this.belreriaExperienceList = belreriaExperienceList;
    }

    public void setBelreriaInfoId(Integer belreriaInfoId) {
        this.belreriaInfoId = belreriaInfoId;
    }

    public void setHouseholdRegister(int householdRegister) {
        this.householdRegister = householdRegister;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardImg(String idCardImg) {
        this.idCardImg = idCardImg;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsExpectedSalaryDisplay(int isExpectedSalaryDisplay) {
        this.isExpectedSalaryDisplay = isExpectedSalaryDisplay;
    }

    public void setIsHome(Integer isHome) {
        this.isHome = isHome;
    }

    public void setIsMoneyLevelDisplay(int isMoneyLevelDisplay) {
        this.isMoneyLevelDisplay = isMoneyLevelDisplay;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Replacing this list changes what getLanguageStr returns; passing null or an empty list makes
     * it return null.
     */
    public void setLanguageList(List<String> languageList) {
        this.languageList = languageList;
    }

    public void setMaritalStatus(Integer maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMoneyLevelId(int moneyLevelId) {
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

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public void setQuestionList(List<String> questionList) {
        this.questionList = questionList;
    }

    public void setReligiousFaith(int religiousFaith) {
        this.religiousFaith = religiousFaith;
    }

    public void setReportList(List<String> reportList) {
        this.reportList = reportList;
    }

    /**
     * saasId is a primitive int, so a record never given a company id still reports 0 here.
     */
    public void setSaasId(int saasId) {
        this.saasId = saasId;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setTrustList(List<String> trustList) {
        this.trustList = trustList;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setWorkStatus(Integer workStatus) {
        this.workStatus = workStatus;
    }

    /**
     * Does not touch workStatus; code that changes the status sets both fields so they match.
     */
    public void setWorkStatusChinese(String workStatusChinese) {
        this.workStatusChinese = workStatusChinese;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setWorkerEducation(Integer workerEducation) {
        this.workerEducation = workerEducation;
    }

    /**
     * Like the other int setters, this accepts any value with no range check.
     */
    public void setZodiac(int zodiac) {
        this.zodiac = zodiac;
    }
}
