/*
 * Holds a single reward or punishment record with its name, details and photo list; it is
 * Serializable so it can be passed as one object.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 奖惩记录
 */
public class RewardPunishmentListItemBean implements Serializable {

    /**
     * A bare int code with no mapping here; it reads 0 when absent.
     */
    public int type;
    public String rewardPunishmentName;
    public String rewardPunishmentDetails;
    public List<String> photoList;

    public List<String> getPhotoList() {
        return photoList;
    }

    public String getRewardPunishmentDetails() {
        return rewardPunishmentDetails;
    }

    public String getRewardPunishmentName() {
        return rewardPunishmentName;
    }

    public int getType() {
        return type;
    }
}
