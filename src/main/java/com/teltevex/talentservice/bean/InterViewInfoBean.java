/*
 * Carries one entry's display data, a room id and two counters, as public fields with plain
 * getters and setters.
 */
package com.teltevex.talentservice.bean;

public class InterViewInfoBean {
    public String companyName;
    /**
     * curNum and totalNum are independent ints that default to 0; no code here keeps curNum within
     * totalNum.
     */
    public int curNum;
    public String headImage;
    /**
     * The int id reads as 0 when never set.
     */
    public int id;
    /**
     * The room id is a String, stored exactly as set and possibly null.
     */
    public String roomId;
    public int totalNum;
    public String userName;

    public String getCompanyName() {
        return companyName;
    }

    public int getCurNum() {
        return curNum;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getId() {
        return id;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCurNum(int curNum) {
        this.curNum = curNum;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
