/*
 * Holds the option lists that a base-info form picks from, one list per category, matching the
 * keyed JSON arrays in the sample above. Every category except permissionEnum is a flat list of
 * BasicItemInfoEnumsBean entries. permissionEnum uses BasicItemInfoEnumsPermissionBean, whose
 * sample entries nest children one level down. Each list is reachable both as a public field and
 * through a plain getter and setter pair. Neither path copies, checks or defaults the list, so a
 * list that is never set stays null.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

public class AddBaseInfoEnumsBean {

    /**
     * marriage : [{"id":0,"name":"未知"},{"id":1,"name":"未婚"},{"id":2,"name":"已婚"},{"id":3,"name":"离异"},{"id":4,"name":"丧偶"}]
     * homeType : [{"id":1,"name":"二室一厅"},{"id":2,"name":"二室二厅"},{"id":3,"name":"三室一厅"},{"id":4,"name":"三室二厅"},{"id":5,"name":"四室两厅"},{"id":6,"name":"别墅"}]
     * religion : [{"id":0,"name":"未知"},{"id":1,"name":"基督教"},{"id":2,"name":"伊斯兰教"},{"id":3,"name":"印度教"},{"id":4,"name":"天主教"},{"id":5,"name":"新教"},{"id":6,"name":"神道教"},{"id":7,"name":"佛教"},{"id":8,"name":"道教"},{"id":9,"name":"无宗教信仰"}]
     * language : [{"id":1,"name":"普通话"},{"id":2,"name":"广州话"},{"id":3,"name":"客家话"},{"id":4,"name":"湛江话"},{"id":5,"name":"潮州话"},{"id":6,"name":"东莞话"},{"id":7,"name":"上海话"},{"id":8,"name":"东北话"}]
     * education : [{"id":1,"name":"小学"},{"id":2,"name":"中学"},{"id":3,"name":"大专以下"},{"id":4,"name":"大本"},{"id":5,"name":"硕士"},{"id":6,"name":"博士"}]
     * gender : [{"id":0,"name":"未知"},{"id":1,"name":"男"},{"id":2,"name":"女"}]
     * experience : [{"id":1,"name":"一年以下"},{"id":2,"name":"2年以下"},{"id":3,"name":"3年以下"},{"id":4,"name":"4-5年"},{"id":5,"name":"6-7年"},{"id":6,"name":"8-10年"},{"id":7,"name":"10年以上"}]
     * constellation : [{"id":1,"name":"水瓶座"},{"id":2,"name":"双鱼座"},{"id":3,"name":"白羊座"},{"id":4,"name":"金牛座"},{"id":5,"name":"双子座"},{"id":6,"name":"巨蟹座"},{"id":7,"name":"狮子座"},{"id":8,"name":"处女座"},{"id":9,"name":"天秤座"},{"id":10,"name":"天蝎座"},{"id":11,"name":"射手座"},{"id":12,"name":"摩羯座"}]
     * chineseZodiac : [{"id":1,"name":"鼠"},{"id":2,"name":"牛"},{"id":3,"name":"虎"},{"id":4,"name":"兔"},{"id":5,"name":"龙"},{"id":6,"name":"蛇"},{"id":7,"name":"马"},{"id":8,"name":"羊"},{"id":9,"name":"猴"},{"id":10,"name":"鸡"},{"id":11,"name":"狗"}]
     * bloodType : [{"id":0,"name":"未知"},{"id":1,"name":"A"},{"id":2,"name":"B"},{"id":3,"name":"O"},{"id":4,"name":"AB"},{"id":5,"name":"RH"}]
     * workStatus : [{"id":1,"name":"全职"},{"id":2,"name":"临时"}]
     * contract : [{"id":0,"name":"一年以下"},{"id":1,"name":"一年"},{"id":2,"name":"二年"},{"id":3,"name":"三年"},{"id":4,"name":"四年"},{"id":5,"name":"五年"},{"id":6,"name":"六年"},{"id":7,"name":"七年"},{"id":8,"name":"八年"},{"id":9,"name":"九年"},{"id":10,"name":"十年"}]
     * originEnum : [{"id":0,"name":"手工录入"},{"id":1,"name":"网络进入"},{"id":2,"name":"招聘会"},{"id":3,"name":"朋友介绍"},{"id":4,"name":"回头大客"},{"id":5,"name":"深入市场"},{"id":6,"name":"宣传单页"},{"id":7,"name":"网络宣传"},{"id":8,"name":"话题营销"}]
     * statusEnum : [{"id":0,"name":"所有"},{"id":1,"name":"可用"},{"id":2,"name":"上班"},{"id":3,"name":"休息"}]
     * complaintEnum : [{"id":0,"name":"工作态度"},{"id":1,"name":"工作能力"},{"id":2,"name":"沟通技巧"},{"id":3,"name":"护理问题"},{"id":4,"name":"健康隐瞒"},{"id":5,"name":"其他"}]
     * permissionEnum : [{"id":103,"children":[{"id":10302,"name":"删除员工","parentId":103,"level":2},{"id":10301,"name":"新增员工","parentId":103,"level":2},{"id":10303,"name":"编辑员工","parentId":103,"level":2}],"name":"员工管理","parentId":1,"level":1},{"id":104,"children":[{"id":10402,"name":"业务查看","parentId":104,"level":2},{"id":10401,"name":"资质查看","parentId":104,"level":2}],"name":"资质管理","parentId":1,"level":1}]
     * billCostEnum : [{"id":1,"name":"全职"},{"id":2,"name":"兼职"},{"id":3,"name":"押金"},{"id":4,"name":"保证金"},{"id":5,"name":"意外险"}]
     */

    public List<BasicItemInfoEnumsBean> marriage;
    /**
     * Sample ids here run from 1 to 6 with no 0 entry, so an id is not a list index: id 1 sits at
     * index 0.
     */
    public List<BasicItemInfoEnumsBean> homeType;
    /**
     * In the sample each id equals its position, from 0 to 9, with 0 as the unknown entry.
     */
    public List<BasicItemInfoEnumsBean> religion;
    public List<BasicItemInfoEnumsBean> language;
    public List<BasicItemInfoEnumsBean> education;
    /**
     * Sample id 0 is an unknown entry, as in marriage, religion and bloodType, ahead of ids 1 and
     * 2.
     */
    public List<BasicItemInfoEnumsBean> gender;
    /**
     * Sample ids 1 to 7 name ranges of years, so a stored id picks a bracket, not a number of
     * years.
     */
    public List<BasicItemInfoEnumsBean> experience;
    public List<BasicItemInfoEnumsBean> constellation;
    public List<BasicItemInfoEnumsBean> chineseZodiac;
    public List<BasicItemInfoEnumsBean> bloodType;
    public List<BasicItemInfoEnumsBean> workStatus;
    /**
     * In the sample, id n stands for n years for 1 to 10, while id 0 stands for under one year.
     */
    public List<BasicItemInfoEnumsBean> contract;
    public List<BasicItemInfoEnumsBean> originEnum;
    /**
     * Sample id 0 stands for all statuses rather than a single one, ahead of ids 1 to 3.
     */
    public List<BasicItemInfoEnumsBean> statusEnum;
    public List<BasicItemInfoEnumsBean> complaintEnum;
    /**
     * Unlike the other lists, these entries form a tree. In the sample, level-1 group 103 holds
     * level-2 children 10301, 10302 and 10303, whose parentId points back to 103.
     */
    public List<BasicItemInfoEnumsPermissionBean> permissionEnum;
    /**
     * Shares ids 1 and 2 with workStatus in the sample, but the lists are separate, so an id has
     * meaning only together with its category.
     */
    public List<BasicItemInfoEnumsBean> billCostEnum;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show through this bean
     * and its public field.
     */
    public List<BasicItemInfoEnumsBean> getMarriage() {
        return marriage;
    }

    /**
     * Replaces the reference without copying or a null check; passing null empties the category.
     */
    public void setMarriage(List<BasicItemInfoEnumsBean> marriage) {
        this.marriage = marriage;
    }

    public List<BasicItemInfoEnumsBean> getHomeType() {
        return homeType;
    }

    public void setHomeType(List<BasicItemInfoEnumsBean> homeType) {
        this.homeType = homeType;
    }

    public List<BasicItemInfoEnumsBean> getReligion() {
        return religion;
    }

    public void setReligion(List<BasicItemInfoEnumsBean> religion) {
        this.religion = religion;
    }

    public List<BasicItemInfoEnumsBean> getLanguage() {
        return language;
    }

    public void setLanguage(List<BasicItemInfoEnumsBean> language) {
        this.language = language;
    }

    public List<BasicItemInfoEnumsBean> getEducation() {
        return education;
    }

    public void setEducation(List<BasicItemInfoEnumsBean> education) {
        this.education = education;
    }

    public List<BasicItemInfoEnumsBean> getGender() {
        return gender;
    }

    public void setGender(List<BasicItemInfoEnumsBean> gender) {
        this.gender = gender;
    }

    public List<BasicItemInfoEnumsBean> getExperience() {
        return experience;
    }

    public void setExperience(List<BasicItemInfoEnumsBean> experience) {
        this.experience = experience;
    }

    public List<BasicItemInfoEnumsBean> getConstellation() {
        return constellation;
    }

    public void setConstellation(List<BasicItemInfoEnumsBean> constellation) {
        this.constellation = constellation;
    }

    public List<BasicItemInfoEnumsBean> getChineseZodiac() {
        return chineseZodiac;
    }

    public void setChineseZodiac(List<BasicItemInfoEnumsBean> chineseZodiac) {
        this.chineseZodiac = chineseZodiac;
    }

    public List<BasicItemInfoEnumsBean> getBloodType() {
        return bloodType;
    }

    public void setBloodType(List<BasicItemInfoEnumsBean> bloodType) {
        this.bloodType = bloodType;
    }

    public List<BasicItemInfoEnumsBean> getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(List<BasicItemInfoEnumsBean> workStatus) {
        this.workStatus = workStatus;
    }

    public List<BasicItemInfoEnumsBean> getContract() {
        return contract;
    }

    public void setContract(List<BasicItemInfoEnumsBean> contract) {
        this.contract = contract;
    }

    public List<BasicItemInfoEnumsBean> getOriginEnum() {
        return originEnum;
    }

    public void setOriginEnum(List<BasicItemInfoEnumsBean> originEnum) {
        this.originEnum = originEnum;
    }

    public List<BasicItemInfoEnumsBean> getStatusEnum() {
        return statusEnum;
    }

    public void setStatusEnum(List<BasicItemInfoEnumsBean> statusEnum) {
        this.statusEnum = statusEnum;
    }

    public List<BasicItemInfoEnumsBean> getComplaintEnum() {
        return complaintEnum;
    }

    public void setComplaintEnum(List<BasicItemInfoEnumsBean> complaintEnum) {
        this.complaintEnum = complaintEnum;
    }

    /**
     * Returns only the top level of the permission tree; in the sample, children hang under each
     * entry.
     */
    public List<BasicItemInfoEnumsPermissionBean> getPermissionEnum() {
        return permissionEnum;
    }

    public void setPermissionEnum(List<BasicItemInfoEnumsPermissionBean> permissionEnum) {
        this.permissionEnum = permissionEnum;
    }

    public List<BasicItemInfoEnumsBean> getBillCostEnum() {
        return billCostEnum;
    }

    public void setBillCostEnum(List<BasicItemInfoEnumsBean> billCostEnum) {
        this.billCostEnum = billCostEnum;
    }

}
