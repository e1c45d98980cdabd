/*
 * Carries one evaluation or complaint about a rated unit: who rated it and which unit, scores on
 * four criteria, text, photos, and the rater's userHead and userName. The eleven-argument
 * constructor fills the rating fields and leaves sourceType, complainInfo, userHead, userName,
 * evaluateFlag and sourceId null, while the empty one leaves everything null. The getters for
 * photoUrls, remarkContent and warnInfo swap null for an empty value, so those reads never return
 * null while direct field reads can.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentInfo implements Serializable{

    public Integer sourceType;   //评价来源
    public Integer refId; //评价的单位id
    public Integer refType;  //评价单位类型

    public Integer userId;   //评价人id
    public String warnInfo;  //评价文字
    public String complainInfo;  //投诉内容
    public List<String> photoUrls;  //图片列表
    public String userHead;
    public String userName;


    public Integer type;  //评价内容要素
    public Integer moralStanding;    //职业道德
    public Integer responsibility;   //责任心
    public Integer workAttitude;     //工作态度
    public Integer workSkill;        //工作专业度
    public String remarkContent;

    /**
     * No constructor fills evaluateFlag or sourceId; they are set only through their setters or
     * fields.
     */
    public Integer  evaluateFlag;

    public Integer sourceId;


    /**
     * Arguments run alphabetically by field name with photoUrls last, not in declaration order, so
     * adjacent Integer arguments such as refId and refType can be swapped without a compile error.
     * Unlike the setters, this constructor keeps a null remarkContent or warnInfo as null.
     */
    public CommentInfo(Integer moralStanding, Integer refId, Integer refType, String remarkContent,
                       Integer responsibility, Integer type, Integer userId, String warnInfo,
                       Integer workAttitude, Integer workSkill, List<String> photoUrls) {
        this.moralStanding = moralStanding;
        this.refId = refId;
        this.refType = refType;
        this.remarkContent = remarkContent;
        this.responsibility = responsibility;
        this.type = type;
        this.userId = userId;
        this.warnInfo = warnInfo;
        this.workAttitude = workAttitude;
        this.workSkill = workSkill;
        this.photoUrls = photoUrls;
    }

    public Integer getEvaluateFlag() {
        return evaluateFlag;
    }

    public void setEvaluateFlag(Integer evaluateFlag) {
        this.evaluateFlag = evaluateFlag;
    }


    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getComplainInfo() {
        return complainInfo;
    }

    public void setComplainInfo(String complainInfo) {
        this.complainInfo = complainInfo;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public CommentInfo() {
    }

    public List<String> getPhotoUrls() {
        // A null field yields a new empty ArrayList on each call; adding to that returned list
        // stores nothing, because the field stays null.
        return photoUrls == null ? new ArrayList<String>() : photoUrls;
    }

    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    public Integer getMoralStanding() {
        return moralStanding;
    }

    public void setMoralStanding(Integer moralStanding) {
        this.moralStanding = moralStanding;
    }

    public Integer getRefId() {
        return refId;
    }

    public void setRefId(Integer refId) {
        this.refId = refId;
    }

    public Integer getRefType() {
        return refType;
    }

    public void setRefType(Integer refType) {
        this.refType = refType;
    }

    public String getRemarkContent() {
        // Null reads back as "", so callers see empty text rather than null.
        return remarkContent == null ? "" : remarkContent;
    }

    public void setRemarkContent(String remarkContent) {
        // The setter also turns null into "", so after setRemarkContent(null) the public field
        // holds ""; only the constructor or a direct field write can leave it null.
        this.remarkContent = remarkContent == null ? "" : remarkContent;
    }

    public Integer getResponsibility() {
        return responsibility;
    }

    public void setResponsibility(Integer responsibility) {
        this.responsibility = responsibility;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getWarnInfo() {
        return warnInfo == null ? "" : warnInfo;
    }

    public void setWarnInfo(String warnInfo) {
        // Same rule as remarkContent: both the getter and this setter turn null into "".
        this.warnInfo = warnInfo == null ? "" : warnInfo;
    }

    public Integer getWorkAttitude() {
        return workAttitude;
    }

    public void setWorkAttitude(Integer workAttitude) {
        this.workAttitude = workAttitude;
    }

    public Integer getWorkSkill() {
        return workSkill;
    }

    public void setWorkSkill(Integer workSkill) {
        this.workSkill = workSkill;
    }
}
