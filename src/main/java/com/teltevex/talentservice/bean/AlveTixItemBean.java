/*
 * Describes one worker in the paged list of workers who may apply for the permit. It carries
 * personal details, work types, permit state and a selection flag. Only the flag has a setter; the
 * server data is read through getters or the public fields.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

/**
 * 可申请上户证的家政员
 */
public class AlveTixItemBean {

    /**
     * Integer, so a missing id stays null instead of 0.
     */
    public Integer id;
    public String name;
    public String headImg;
    public String gender;
    /**
     * Primitive, so a missing age reads as 0.
     */
    public int age;
    public String birthday;
    public String idCard;
    public String nation;
    public String householdRegister;//户籍
    public String workerEducation;
    public String maritalStatus;
    public String currentAddress;
    public String affiliatedCompanies;//所属公司
    /**
     * Null when the answer has no work types.
     */
    public List<WorkTypeListBean> workTypeList;
    public String certificateNumber;
    /**
     * Primitive, so a missing status reads as 0, which falls in the group that may apply.
     */
    public int certificateStatus;//1 申请中 2 已发证；0、4 可申请
    /**
     * Integer, so null is possible and is not the same as 1.
     */
    public Integer elseCompaniesCertificate;//1 在其他公司有证
    /**
     * May be null, which matches neither inactive code, so test for null separately.
     */
    public Integer activateStatus;//手机号激活状态，0、2 未激活
    /**
     * The only field with a setter. It starts false and marks the worker as picked in a list.
     */
    public boolean select;

    public Integer getActivateStatus() {
        return activateStatus;
    }

    public String getAffiliatedCompanies() {
        return affiliatedCompanies;
    }

    public int getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public int getCertificateStatus() {
        return certificateStatus;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public Integer getElseCompaniesCertificate() {
        return elseCompaniesCertificate;
    }

    public String getGender() {
        return gender;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHouseholdRegister() {
        return householdRegister;
    }

    public Integer getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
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

    public List<WorkTypeListBean> getWorkTypeList() {
        return workTypeList;
    }

    public String getWorkerEducation() {
        return workerEducation;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
