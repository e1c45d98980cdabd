/*
 * Carries one reward or punishment record: an id, its name and details, a type code and a list of
 * photo strings. Each value can be set through its public field or its setter. The sample comment
 * leaves every value blank and nothing here checks them, so any field may be null.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

public class AddRewardPunishmentBean {
    /**
     * id :
     * photoList :
     * rewardPunishmentDetails :
     * rewardPunishmentName :
     * type :
     */

    public Integer id;
    /**
     * setPhotoList stores the caller's list reference directly, so later changes to that list show
     * here.
     */
    public List<String> photoList;
    public String rewardPunishmentDetails;
    public String rewardPunishmentName;
    public Integer type;

    public Integer getId() {
        return id;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public String getRewardPunishmentDetails() {
        return rewardPunishmentDetails;
    }

    public String getRewardPunishmentName() {
        return rewardPunishmentName;
    }

    public Integer getType() {
        return type;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public void setRewardPunishmentDetails(String rewardPunishmentDetails) {
        this.rewardPunishmentDetails = rewardPunishmentDetails;
    }

    public void setRewardPunishmentName(String rewardPunishmentName) {
        this.rewardPunishmentName = rewardPunishmentName;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
