/*
 * Counts customers in each follow-up bucket. All four counts are boxed Integers and may be null,
 * so check each before adding them up.
 */
package com.teltevex.talentservice.bean;

/**
 * 各跟进状态的客户数量
 */
public class CustomerNumBean {

    public Integer followNum;// 待跟进
    public Integer followingNum;// 跟进中
    public Integer signNum;// 已签单
    public Integer loseNum;// 已流失

    public Integer getFollowNum() {
        return followNum;
    }

    public Integer getFollowingNum() {
        return followingNum;
    }

    public Integer getLoseNum() {
        return loseNum;
    }

    public Integer getSignNum() {
        return signNum;
    }
}
