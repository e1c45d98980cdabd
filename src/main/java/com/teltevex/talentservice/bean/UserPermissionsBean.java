/*
 * Holds eleven permission and status values for a user, each a boxed Integer with a plain getter
 * and setter. Because the fields are Integer rather than int, a value that was never set stays
 * null. In that case, unboxing it in a condition or arithmetic throws NullPointerException. Test
 * for null first, or compare with equals against a boxed constant.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;

/**
 * @Description:此类是用户权限 - 实体类（Bean）
 */
public class UserPermissionsBean implements Serializable {
    /**
     * The code defines no range or meaning for applyStatus or the flags below. Nothing here
     * validates them.
     */
    public Integer applyStatus;
    public Integer ifEditOthersResume;
    public Integer ifPersonManagement;
    public Integer ifSeeOthersPhone;
    public Integer ifStoreManagement;
    public Integer ifUseContractSign;
    public Integer ifUseDoorCertificate;
    public Integer ifUseEnterMOFCOM;
    public Integer ifUseInsurance;
    public Integer isAdmin;
    public Integer isHeadquarters;

    /**
     * Each getter returns the stored boxed value itself; no default replaces null.
     */
    public Integer getApplyStatus() {
        return applyStatus;
    }

    public Integer getIfEditOthersResume() {
        return ifEditOthersResume;
    }

    public Integer getIfPersonManagement() {
        return ifPersonManagement;
    }

    public Integer getIfSeeOthersPhone() {
        return ifSeeOthersPhone;
    }

    public Integer getIfStoreManagement() {
        return ifStoreManagement;
    }

    public Integer getIfUseContractSign() {
        return ifUseContractSign;
    }

    public Integer getIfUseDoorCertificate() {
        return ifUseDoorCertificate;
    }

    public Integer getIfUseEnterMOFCOM() {
        return ifUseEnterMOFCOM;
    }

    public Integer getIfUseInsurance() {
        return ifUseInsurance;
    }

    public Integer getIsAdmin() {
        return isAdmin;
    }

    public Integer getIsHeadquarters() {
        return isHeadquarters;
    }

    /**
     * Each setter stores its argument as given, including null, and performs no range check.
     */
    public void setApplyStatus(Integer applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setIfEditOthersResume(Integer ifEditOthersResume) {
        this.ifEditOthersResume = ifEditOthersResume;
    }

    public void setIfPersonManagement(Integer ifPersonManagement) {
        this.ifPersonManagement = ifPersonManagement;
    }

    public void setIfSeeOthersPhone(Integer ifSeeOthersPhone) {
        this.ifSeeOthersPhone = ifSeeOthersPhone;
    }

    public void setIfStoreManagement(Integer ifStoreManagement) {
        this.ifStoreManagement = ifStoreManagement;
    }

    public void setIfUseContractSign(Integer ifUseContractSign) {
        this.ifUseContractSign = ifUseContractSign;
    }

    public void setIfUseDoorCertificate(Integer ifUseDoorCertificate) {
        this.ifUseDoorCertificate = ifUseDoorCertificate;
    }

    public void setIfUseEnterMOFCOM(Integer ifUseEnterMOFCOM) {
        this.ifUseEnterMOFCOM = ifUseEnterMOFCOM;
    }

    public void setIfUseInsurance(Integer ifUseInsurance) {
        this.ifUseInsurance = ifUseInsurance;
    }

    public void setIsAdmin(Integer isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsHeadquarters(Integer isHeadquarters) {
        // Setting a field to null makes its getter return null again, as if the field had never
        // been set.
        this.isHeadquarters = isHeadquarters;
    }
}
