/*
 * Carries a person's uploaded image references as per-instance URL lists and a head image URL,
 * next to class-wide static lists of LocalMedia entries from the picture-selector library, one
 * list per image category. Instance fields belong to a single object, while the static fields are
 * shared by every PhotoBean in the process, so a list set by one caller stays visible to all
 * others until it is replaced. Setters of both kinds store the reference they receive as is,
 * without copying it.
 */
package com.teltevex.talentservice.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PhotoBean {
    /**
     * photoList holds plain strings, while certificationList holds CertificationPhotoItem objects;
     * both are kept independently and nothing here keeps them in step.
     */
    public List<String> photoList;//认证照片
    public List<CertificationPhotoItem> certificationList;//认证照片集合
    public List<String> medicalReportList;//医疗报告
    public List<String> questionnaireImgList;//问卷调查报告
    public List<String> creditAuthorizationImgUrl;//个人征信授权书
    public String headImgUrl;//头像
    
    /**
     * The static lists start as null and stay null until their matching static setter runs, so
     * readers must check for null before iterating them.
     */
    public static List<LocalMedia> addPhotoData;
    public static List<LocalMedia> addHeadData; 
    public static List<LocalMedia> addCertificateData;
    public static List<LocalMedia> addCreditAuthorizationImgData;
    public static List<LocalMedia> addMedicalReportImgData;
    public static List<LocalMedia> addQuestionnaireImgData;
    
    /**
     * The static getters return the shared list object itself, so adding to or removing from the
     * returned list changes what every other caller sees.
     */
    public static List<LocalMedia> getAddCertificateData() {
        return addCertificateData;
    }

    public static List<LocalMedia> getAddCreditAuthorizationImgData() {
        return addCreditAuthorizationImgData;
    }

    public static List<LocalMedia> getAddHeadData() {
        return addHeadData;
    }

    public static List<LocalMedia> getAddMedicalReportImgData() {
        return addMedicalReportImgData;
    }

    public static List<LocalMedia> getAddPhotoData() {
        return addPhotoData;
    }

    public static List<LocalMedia> getAddQuestionnaireImgData() {
        return addQuestionnaireImgData;
    }

    /**
     * Each static setter replaces the shared reference for the whole class, not for one instance;
     * passing null clears that category for everyone.
     */
    public static void setAddCertificateData(List<LocalMedia> addCertificateData) {
        PhotoBean.addCertificateData = addCertificateData;
    }

    public static void setAddCreditAuthorizationImgData(List<LocalMedia> addCreditAuthorizationImgData) {
        PhotoBean.addCreditAuthorizationImgData = addCreditAuthorizationImgData;
    }

    public static void setAddHeadData(List<LocalMedia> addHeadData) {
        PhotoBean.addHeadData = addHeadData;
    }

    public static void setAddMedicalReportImgData(List<LocalMedia> addMedicalReportImgData) {
        PhotoBean.addMedicalReportImgData = addMedicalReportImgData;
    }

    public static void setAddPhotoData(List<LocalMedia> addPhotoData) {
        PhotoBean.addPhotoData = addPhotoData;
    }

    public static void setAddQuestionnaireImgData(List<LocalMedia> addQuestionnaireImgData) {
        PhotoBean.addQuestionnaireImgData = addQuestionnaireImgData;
    }

    /**
     * The instance getters return the stored list reference, which is null if it was never set.
     */
    public List<CertificationPhotoItem> getCertificationList() {
        return certificationList;
    }

    public List<String> getCreditAuthorizationImgUrl() {
        return creditAuthorizationImgUrl;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public List<String> getMedicalReportList() {
        return medicalReportList;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public List<String> getQuestionnaireImgList() {
        return questionnaireImgList;
    }

    public void setCertificationList(List<CertificationPhotoItem> certificationList) {
        this.certificationList = certificationList;
    }

    public void setCreditAuthorizationImgUrl(List<String> creditAuthorizationImgUrl) {
        this.creditAuthorizationImgUrl = creditAuthorizationImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setMedicalReportList(List<String> medicalReportList) {
        this.medicalReportList = medicalReportList;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public void setQuestionnaireImgList(List<String> questionnaireImgList) {
        this.questionnaireImgList = questionnaireImgList;
    }

    @Override
    public String toString() {
        // Only photoList and certificationList are printed; the medical report, questionnaire,
        // credit authorization and head image fields are left out. Each list prints through its
        // own toString.
        return "PhotoBean{" +
                "photoList=" + photoList +
                ", certificationList=" + certificationList +
                '}';
    }
}
