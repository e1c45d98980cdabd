/*
 * Lists three actions, each pairing an int index with a label, and provides lookups from index to
 * label, from label to index, and a cached list of BasicItemInfoEnumsBean built from all
 * constants. Each lookup scans values() in declaration order and returns the first match.
 */
package com.teltevex.talentservice.bean;

import java.util.ArrayList;
import java.util.List;

public enum ReplaceMoreEnum {
    Housekeeping_billing( 0,   "家政员计费"),
    Invite_customer_comments( 1,   "邀请客户评价"),
    Add_complaint( 2,  "添加投诉");

    /**
     * index and status are public and have setters, and enum constants are single shared
     * instances, so a change here affects every lookup. A list already cached by getStatusList
     * keeps the older values.
     */
    public int index;
    public String status;
    public static List<BasicItemInfoEnumsBean> strStatus;

    private ReplaceMoreEnum( int index,  String status) {
        this.status = status;
        this.index = index;
    }

    /**
     * For example, getStatus(1) returns "邀请客户评价", while any index outside 0 to 2 returns null.
     */
    public static String getStatus(int index) {
        ReplaceMoreEnum[] career = values();
        ReplaceMoreEnum[] enumValues = career;
        int length = career.length;
        for(int i = 0; i < length; ++i) {
            ReplaceMoreEnum mEnum = enumValues[i];
            if (mEnum.getIndex() == index) {
                return mEnum.status;
            }
        }
        return null;
    }
    /**
     * 根据status  获取Index
     *
     * @param status
     * @return
     */
    public static int getStatusId(String status) {
        // Returns 0 when no label matches, and also for null, since equals(null) is false. That is
        // the same as Housekeeping_billing's index, so an unknown label cannot be told apart from
        // the first constant.
        ReplaceMoreEnum[] career = values();
        for (ReplaceMoreEnum educationEnum : career){
            if (educationEnum.getStatus().equals(status)){
                return educationEnum.index;
            }
        }
        return 0;
    }

    public static List<BasicItemInfoEnumsBean> getStatusList() {
        // The list is built on the first call and then reused, and callers get the cached list
        // itself, so changes they make to it are seen by later callers.
        if(strStatus == null){
            strStatus = new ArrayList();
            ReplaceMoreEnum[] career = values();
            ReplaceMoreEnum[] enumValues = career;
            int length = career.length;
            for (int i = 0; i < length; ++i) {
                ReplaceMoreEnum mEnum = enumValues[i];
                strStatus.add(new BasicItemInfoEnumsBean(mEnum.getIndex(),mEnum.getStatus()));
            }
        }
        return strStatus;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
