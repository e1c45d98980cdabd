/*
 * Carries one detail record as a serializable bean: scalar values, a nested salary level, lists of
 * skills, work types, languages, photos and experience entries, and two nested dto objects. Every
 * field is public, and most also have a getter and setter that read or assign it directly, so code
 * using the field and code using the accessor share the same state. A few getters return no field
 * at all; they build display text or label lists from workTypeList, workSkillList and languageList
 * on each call, so their results change as soon as those lists change. No method needs a
 * particular call order. A new instance holds zero in every int field and null in every reference
 * field until something sets them.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so the objects stored in the lists and
 * nested fields must also be Serializable. If one is not, writing this bean throws
 * NotSerializableException.
 */
public class HouseHolderDetailBean  implements Serializable {

    public String activatePhone;
    /**
     * An Integer, not an int, so it can be null and a null is distinct from 0; a caller that
     * unboxes the getter result into an int gets a NullPointerException while the value is unset.
     */
    public Integer activateStatus;
    public String addressDetail;
    public int age;
    public String birthday;
    public String bloodType;
    public int branchId;
    public String briefIntroduction;
    public int cityFlag;
    public String constellation;
    //合同制度
    public String contractWorkSystem;
    public String createTime;
    public int createUserId;
    public int currentAddressCode;
    public String emergencyContact;
    public int expectedSalaryMax;
    public int expectedSalaryMin;
    public String experience;
    public String experienceChinese;
    public String gender;
    public String headImg;
    public int height;
    public int householdRegister;
    public int id;
    public String idCard;
    public String idCardImg;
    public int isCollect;
    public int isExpectedSalaryDisplay;
    public String isHome;
    public int isMoneyLevelDisplay;
    public String language;
    public String maritalStatus;
    public String name;
    public String nation;
    public String phone;
    public String religiousFaith;
    public int resumeCompletion;

    public int saasId;
    public SalaryLevelBean salaryLevel;
    public String updateTime;
    public int updateUserId;
    public int weight;
    public String workStatus;
    public String workStatusChinese;
    public String workType;
    public String workerEducation;
    public String zodiac;
    /**
     * Defaults to false. Its accessors are named isEditPhone and setEditPhone, so JavaBeans-style
     * tools see a property called editPhone even though the field itself is named isEditPhone.
     */
    public boolean isEditPhone;

    public List<String> languageList;
    /**
     * Only toString and direct field access read this stored value. getLanguageStr ignores it and
     * builds its result from languageList, so setting this field has no effect on what that getter
     * returns.
     */
    public String languageStr;
    public List<String> photoList;
    //证书列表
    public List<CertificationPhotoItem> certificationPhotoList;
    public List<String> questionList;
    public List<String> trustList;
    /**
     * As with languageStr, getWorkSkillsStr does not read this field; only toString and direct
     * field access see what setWorkSkillsStr stored.
     */
    public String workSkillsStr;
    /**
     * The source for both getWorkSkillIdsStr and getWorkSkillsStr, which read each entry's id and
     * name on every call.
     */
    public List<WorkSkillListBean> workSkillList;
    /**
     * The source for getWorkTypeLabs and getWorkTypeStr, which read each entry's name.
     */
    public List<WorkTypeListBean> workTypeList;
    public List<String> reportList;
    /**
     * Separate from the int currentAddressCode field; toString prints this object under the
     * currentAddressCode label and does not print the int at all.
     */
    public CurrentAddressCodeBean currentAddressCodeDto;
    public HouseHoldRegisterBean householdRegisterDto;
    //培训经历
    public List<HomeWorkExperienceListBean> trainBelreriaExperienceList;
    //工作经历
    public List<HomeWorkExperienceListBean> belreriaExperienceList;
    /**
     * Nullable like activateStatus; an unset flag is null rather than 0.
     */
    public Integer editFlag;
    public String getActivatePhone() {
        return activatePhone;
    }

    public Integer getActivateStatus() {
        return activateStatus;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public int getAge() {
        return age;
    }

    public boolean isEditPhone() {
        return isEditPhone;
    }

    /**
     * This getter and the other list getters hand back the stored reference itself, and the
     * setters store the caller's reference the same way, so adding to or removing from a returned
     * list changes this bean.
     */
    public List<String> getReportList() {
        return reportList;
    }

    public List<CertificationPhotoItem> getCertificationPhotoList() {
        return certificationPhotoList;
    }

    public HouseHoldRegisterBean getHouseholdRegisterDto() {
        return householdRegisterDto;
    }

    public CurrentAddressCodeBean getCurrentAddressCodeDto() {
        return currentAddressCodeDto;
    }

    public List<HomeWorkExperienceListBean> getTrainBelreriaExperienceList() {
        return trainBelreriaExperienceList;
    }

    public List<HomeWorkExperienceListBean> getBelreriaExperienceList() {
        return belreriaExperienceList;
    }

    public List<String> getTrustList() {
        return trustList;
    }

    public Integer getEditFlag() {
        return editFlag;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBloodType() {
        return bloodType;
    }

    public int getBranchId() {
        return branchId;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public int getCityFlag() {
        return cityFlag;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getContractWorkSystem() {
        return contractWorkSystem;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public int getCurrentAddressCode() {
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

    public String getExperience() {
        return experience;
    }

    public String getExperienceChinese() {
        return experienceChinese;
    }

    public String getGender() {
        return gender;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getHeight() {
        return height;
    }

    public int getHouseholdRegister() {
        return householdRegister;
    }

    public int getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardImg() {
        return idCardImg;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsExpectedSalaryDisplay() {
        return isExpectedSalaryDisplay;
    }

    public String getIsHome() {
        return isHome;
    }

    public int getIsMoneyLevelDisplay() {
        return isMoneyLevelDisplay;
    }

    public String getLanguage() {
        return language;
    }

    public List<String> getLanguageList() {
        return languageList;
    }

    /**
     * Builds the text on every call from languageList and does not return the languageStr field.
     * Each entry is followed by one space, so the result keeps a trailing space: entries A and B
     * give "A B ". A null or empty list yields null, not an empty string, and a null entry is
     * appended as the word null.
     */
    public String getLanguageStr() {
        if (this.languageList != null && this.languageList.size() > 0) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < this.languageList.size(); i++) {
                s.append(this.languageList.get(i));
                s.append(" ");
            }

            return s.toString();
        }
        return null;
    }

    public String getMaritalStatus() {
        return maritalStatus;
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

    public String getReligiousFaith() {
        return religiousFaith;
    }


    public int getResumeCompletion() {
        return resumeCompletion;
    }

    public int getSaasId() {
        return saasId;
    }

    public SalaryLevelBean getSalaryLevel() {
        return salaryLevel;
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

    public String getWorkStatus() {
        return workStatus;
    }

    public String getWorkStatusChinese() {
        return workStatusChinese;
    }

    public String getWorkType() {
        return workType;
    }

    /**
     * Returns a new list on each call that holds the name of each work type, in list order. When
     * workTypeList is null the result is an empty list, not null, so callers need no null check.
     * Changing the returned list leaves workTypeList untouched. A null element in workTypeList
     * throws NullPointerException when getName is called on it.
     */
    public List<String> getWorkTypeLabs() {
        List<String> list = new ArrayList<>();
        if (this.workTypeList != null) {
            for (int i = 0; i < this.workTypeList.size(); i++) {
                list.add(this.workTypeList.get(i).getName());
            }
        }
        return list;
    }

    /**
     * Joins the work type names with the 、 mark between items, so names X, Y and Z give X、Y、Z and
     * a single name is returned with no mark. Unlike getWorkTypeLabs, this getter returns null for
     * a null or empty workTypeList.
     */
    public String getWorkTypeStr() {
        if (this.workTypeList != null && this.workTypeList.size() > 0) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < this.workTypeList.size(); i++) {
                s.append(this.workTypeList.get(i).getName());
                // The mark is skipped after the last index (size minus one), so no trailing
                // separator has to be removed later, unlike in the two work skill getters.
                if (i != this.workTypeList.size() - 1) {
                    s.append("、");
                }
            }
            return s.toString();
        }
        return null;
    }


    public String getWorkerEducation() {
        return workerEducation;
    }

    public String getZodiac() {
        return zodiac;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public List<String> getQuestionList() {
        return questionList;
    }

    /**
     * Joins the int id of each skill with commas, then cuts the final comma: ids 3 and 7 first
     * build "3,7," and then return "3,7". The non-empty check makes the loop append at least one
     * comma before deleteCharAt runs, so the builder is never empty at that point. A null or empty
     * list gives null. No field stores this value.
     */
    public String getWorkSkillIdsStr() {
        if (this.workSkillList != null && this.workSkillList.size() > 0) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < this.workSkillList.size(); i++) {
                // An int id is appended as its decimal digits, so an unset id shows as 0.
                s.append(this.workSkillList.get(i).getId());
                s.append(",");
            }
            // drop the trailing separator
            s.deleteCharAt(s.length() - 1);
            return s.toString();
        }
        return null;
    }

    /**
     * Works like getWorkSkillIdsStr but with skill names and the 、 mark: names P and Q build
     * "P、Q、" and return "P、Q". It reads workSkillList on every call and ignores whatever
     * setWorkSkillsStr stored. A null or empty list gives null.
     */
    public String getWorkSkillsStr() {
        if (this.workSkillList != null && this.workSkillList.size() > 0) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < this.workSkillList.size(); i++) {
                s.append(this.workSkillList.get(i).getName());
                // The 、 mark is a single char in Java's UTF-16 strings, so one deleteCharAt below
                // removes the whole trailing mark. A longer separator would need a matching longer
                // cut.
                s.append("、");
            }
            // drop the trailing separator
            s.deleteCharAt(s.length() - 1);
            return s.toString();
        }
        return null;
    }

    public List<WorkSkillListBean> getWorkSkillList() {
        return workSkillList;
    }

    public List<WorkTypeListBean> getWorkTypeList() {
        return workTypeList;
    }



    /**
     * A flat record with an id, a name, a status, an isDel value and audit fields, reached through
     * salaryLevel. It does not override toString, so the outer toString prints it with Object's
     * default class-name-and-hash form.
     */
    public static class SalaryLevelBean implements Serializable{

        public int branchId;
        public String createTime;
        public int createUserId;
        public int id;
        public int isDel;
        public String name;
        public int saasId;
        public int status;
        public String updateTime;
        public int updateUserId;

        public int getBranchId() {
            return branchId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public int getId() {
            return id;
        }

        public int getIsDel() {
            return isDel;
        }

        public String getName() {
            return name;
        }

        public int getSaasId() {
            return saasId;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUpdateUserId() {
            return updateUserId;
        }

        public void setBranchId(int branchId) {
            this.branchId = branchId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSaasId(int saasId) {
            this.saasId = saasId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUserId(int updateUserId) {
            this.updateUserId = updateUserId;
        }
    }

    public void setActivatePhone(String activatePhone) {
        this.activatePhone = activatePhone;
    }

    public void setActivateStatus(Integer activateStatus) {
        this.activateStatus = activateStatus;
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

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public void setCityFlag(int cityFlag) {
        this.cityFlag = cityFlag;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setContractWorkSystem(String contractWorkSystem) {
        this.contractWorkSystem = contractWorkSystem;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setCurrentAddressCode(int currentAddressCode) {
        this.currentAddressCode = currentAddressCode;
    }



    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public void setExpectedSalaryMax(int expectedSalaryMax) {
        this.expectedSalaryMax = expectedSalaryMax;
    }

    public void setExpectedSalaryMin(int expectedSalaryMin) {
        this.expectedSalaryMin = expectedSalaryMin;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }



    public void setExperienceChinese(String experienceChinese) {
        this.experienceChinese = experienceChinese;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHouseholdRegister(int householdRegister) {
        this.householdRegister = householdRegister;
    }


    public void setId(int id) {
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

    public void setIsHome(String isHome) {
        this.isHome = isHome;
    }

    public void setIsMoneyLevelDisplay(int isMoneyLevelDisplay) {
        this.isMoneyLevelDisplay = isMoneyLevelDisplay;
    }

    public void setLanguage(String language) {
        this.language = language;
    }



    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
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

    public void setReligiousFaith(String religiousFaith) {
        this.religiousFaith = religiousFaith;
    }


    public void setResumeCompletion(int resumeCompletion) {
        this.resumeCompletion = resumeCompletion;
    }

    public void setSaasId(int saasId) {
        this.saasId = saasId;
    }

    public void setSalaryLevel(SalaryLevelBean salaryLevel) {
        this.salaryLevel = salaryLevel;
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

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public void setWorkStatusChinese(String workStatusChinese) {
        this.workStatusChinese = workStatusChinese;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setWorkerEducation(String workerEducation) {
        this.workerEducation = workerEducation;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public void setLanguageList(List<String> languageList) {
        this.languageList = languageList;
    }

    /**
     * Stores the text only in the field; a later getLanguageStr call still returns text built from
     * languageList.
     */
    public void setLanguageStr(String languageStr) {
        this.languageStr = languageStr;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public void setReportList(List<String> reportList) {
        this.reportList = reportList;
    }

    public void setTrustList(List<String> trustList) {
        this.trustList = trustList;
    }

    public void setCertificationPhotoList(List<CertificationPhotoItem> certificationPhotoList) {
        this.certificationPhotoList = certificationPhotoList;
    }

    public void setQuestionList(List<String> questionList) {
        this.questionList = questionList;
    }

    /**
     * Stores the text only in the field; a later getWorkSkillsStr call still returns text built
     * from workSkillList.
     */
    public void setWorkSkillsStr(String workSkillsStr) {
        this.workSkillsStr = workSkillsStr;
    }

    /**
     * The derived skill getters read this list on every call, so replacing or mutating it changes
     * their next results right away.
     */
    public void setWorkSkillList(List<WorkSkillListBean> workSkillList) {
        this.workSkillList = workSkillList;
    }

    public void setWorkTypeList(List<WorkTypeListBean> workTypeList) {
        this.workTypeList = workTypeList;
    }

    /**
     * The parameter name differs from the field name, so the assignment needs no this qualifier.
     */
    public void setEditPhone(boolean editPhone) {
        isEditPhone = editPhone;
    }

    public void setTrainBelreriaExperienceList(List<HomeWorkExperienceListBean> trainBelreriaExperienceList) {
        this.trainBelreriaExperienceList = trainBelreriaExperienceList;
    }

    public void setBelreriaExperienceList(List<HomeWorkExperienceListBean> belreriaExperienceList) {
        this.belreriaExperienceList = belreriaExperienceList;
    }

    public void setCurrentAddressCodeDto(CurrentAddressCodeBean currentAddressCodeDto) {
        this.currentAddressCodeDto = currentAddressCodeDto;
    }

    /**
     * Accepts null, which clears the flag back to its unset state.
     */
    public void setEditFlag(Integer editFlag) {
        this.editFlag = editFlag;
    }

    public void setHouseholdRegisterDto(HouseHoldRegisterBean householdRegisterDto) {
        this.householdRegisterDto = householdRegisterDto;
    }




    /**
     * Has the same field layout as SalaryLevelBean. Only id and name are read by the outer class,
     * in getWorkSkillIdsStr and getWorkSkillsStr. It has no toString override, so workSkillList
     * entries print in default form.
     */
    public static class WorkSkillListBean implements Serializable{

        public int branchId;
        public String createTime;
        public int createUserId;
        public int id;
        public int isDel;
        public String name;
        public int saasId;
        public int status;
        public String updateTime;
        public int updateUserId;

        public int getBranchId() {
            return branchId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public int getId() {
            return id;
        }

        public int getIsDel() {
            return isDel;
        }

        public String getName() {
            return name;
        }

        public int getSaasId() {
            return saasId;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUpdateUserId() {
            return updateUserId;
        }

        public void setBranchId(int branchId) {
            this.branchId = branchId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSaasId(int saasId) {
            this.saasId = saasId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUserId(int updateUserId) {
            this.updateUserId = updateUserId;
        }
    }

    /**
     * Holds three name strings and no codes. It has no toString override, so the outer toString
     * prints this object in Object's default form rather than as the names.
     */
    public static class CurrentAddressCodeBean implements Serializable {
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



    /**
     * Reads fields directly instead of calling the getters, so languageStr and workSkillsStr show
     * what their setters stored, not the text the getters build. The currentAddressCode label is
     * followed by currentAddressCodeDto, and the householdRegister label by householdRegisterDto.
     * activatePhone, activateStatus, addressDetail, contractWorkSystem, isEditPhone, questionList,
     * trustList, reportList and the int fields currentAddressCode and householdRegister are not
     * printed.
     */
    @Override
    public String toString() {
        // String concatenation writes a null field as the word null instead of throwing. editFlag
        // is wrapped in single quotes even though it is an Integer, and lists print through their
        // own toString, which shows each element in turn.
        return "HouseHolderDetailBean{" +
                "editFlag='" + editFlag + "'"+
                ", birthday='" + birthday + '\'' +
                ", bloodType='" + bloodType + '\'' +
                ", branchId=" + branchId +
                ", briefIntroduction='" + briefIntroduction + '\'' +
                ", cityFlag=" + cityFlag +
                ", constellation='" + constellation + '\'' +
                ", createTime='" + createTime + '\'' +
                ", createUserId=" + createUserId +
                ", isCollect=" + isCollect +
                ", currentAddressCode=" + currentAddressCodeDto+
                ", emergencyContact='" + emergencyContact + '\'' +
                ", expectedSalaryMax=" + expectedSalaryMax +
                ", expectedSalaryMin=" + expectedSalaryMin +
                ", experience='" + experience + '\'' +
                ", experienceChinese='" + experienceChinese + '\'' +
                ", gender='" + gender + '\'' +
                ", headImg='" + headImg + '\'' +
                ", height=" + height +
                ", householdRegister=" + householdRegisterDto +
                ", id=" + id +
                ", idCard='" + idCard + '\'' +
                ", idCardImg='" + idCardImg + '\'' +
                ", isExpectedSalaryDisplay=" + isExpectedSalaryDisplay +
                ", isHome='" + isHome + '\'' +
                ", isMoneyLevelDisplay=" + isMoneyLevelDisplay +
                ", language='" + language + '\'' +
                ", maritalStatus='" + maritalStatus + '\'' +
                ", name='" + name + '\'' +
                ", nation='" + nation + '\'' +
                ", phone='" + phone + '\'' +
                ", religiousFaith='" + religiousFaith + '\'' +
                ", age=" + age +
                ", resumeCompletion=" + resumeCompletion +
                ", saasId=" + saasId +
                ", salaryLevel=" + salaryLevel +
                ", updateTime='" + updateTime + '\'' +
                ", updateUserId=" + updateUserId +
                ", weight=" + weight +
                ", workStatus='" + workStatus + '\'' +
                ", workStatusChinese='" + workStatusChinese + '\'' +
                ", workType='" + workType + '\'' +
                ", workerEducation='" + workerEducation + '\'' +
                ", zodiac='" + zodiac + '\'' +
                ", languageList=" + languageList +
                ", languageStr='" + languageStr + '\'' +
                ", photoList=" + photoList +
                ", certificationPhotoList=" + certificationPhotoList +
                ", workSkillsStr='" + workSkillsStr + '\'' +
                ", workSkillList=" + workSkillList +
                ", workTypeList=" + workTypeList +
                ", trainBelreriaExperienceList=" + trainBelreriaExperienceList +
                ", belreriaExperienceList=" + belreriaExperienceList +
                '}';
    }
}
