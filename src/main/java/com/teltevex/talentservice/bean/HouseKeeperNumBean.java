/*
 * Carries three counts as Integer fields with plain accessors; each stays null until set, so
 * callers must null-check before arithmetic or unboxing.
 */
package com.teltevex.talentservice.bean;

public class HouseKeeperNumBean {
    /**
     * No relation among the three counts is enforced.
     */
    public Integer allNum;// 全部人才数量
    public Integer collectNum; // 收藏的人才数量
    public Integer createNum;// 创建的人才数量

    public Integer getAllNum() {
        return allNum;
    }

    public Integer getCollectNum() {
        return collectNum;
    }

    public Integer getCreateNum() {
        return createNum;
    }

    public void setAllNum(Integer allNum) {
        this.allNum = allNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    public void setCreateNum(Integer createNum) {
        this.createNum = createNum;
    }
}
