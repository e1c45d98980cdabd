/*
 * Holds identity details entered for one person, with plain accessors, plus a static list of newly
 * picked image entries that is shared by all instances. Numeric codes such as sex, zodiac,
 * constellation and nativePlace are ints that default to 0. The id is an Integer that stays null
 * until set.
 */
package com.teltevex.talentservice.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class IdentityBean {

    public String phone; //手机号码
    public String name;//姓名
    public String idNo;//身份证号码
    public String birthday;//出生年月
    public int nativePlace;//籍贯
    public String nationality;//国籍
    public int sex;                //性别
    /**
     * Integer, so it stays null until set, unlike the int code fields, which read as 0.
     */
    public Integer id;              //ID主键
    public int constellation;      //星座
    public String idImage;         //身份证的图片地址
    public int zodiac;             //生肖
    /**
     * Static, so there is one list for the whole process. Setting it replaces it for every
     * instance, and it keeps its value until reassigned, even after the beans that used it are
     * gone.
     */
    public static List<LocalMedia> addIdentity;//新上传的身份证图片

    public static List<LocalMedia> getAddIdentity() {
        return addIdentity;
    }

    /**
     * Replaces the shared reference rather than copying, so the caller's list is what later
     * readers see.
     */
    public static void setAddIdentity(List<LocalMedia> addIdentity) {
        IdentityBean.addIdentity = addIdentity;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getConstellation() {
        return constellation;
    }

    public Integer getId() {
        return id;
    }

    public String getIdImage() {
        return idImage;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public int getNativePlace() {
        return nativePlace;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public int getZodiac() {
        return zodiac;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setConstellation(int constellation) {
        this.constellation = constellation;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdImage(String idImage) {
        this.idImage = idImage;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNativePlace(int nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setZodiac(int zodiac) {
        this.zodiac = zodiac;
    }

    @Override
    public String toString() {
        // Omits id, idImage and the static addIdentity list, so two beans that print the same may
        // still differ in those fields.
        return "IdentityBean{" +
                "phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", idNo='" + idNo + '\'' +
                ", birthday='" + birthday + '\'' +
                ", nativePlace='" + nativePlace + '\'' +
                ", nationality='" + nationality + '\'' +
                ", sex=" + sex +
                ", constellation=" + constellation +
                ", zodiac=" + zodiac +
                '}';
    }
}
