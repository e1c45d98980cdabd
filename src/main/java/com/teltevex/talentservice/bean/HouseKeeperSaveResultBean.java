/*
 * Carries the id given to a saved housekeeper; it is a primitive int, so an absent id reads as 0.
 */
package com.teltevex.talentservice.bean;

/**
 * 保存家政员后返回的记录
 */
public class HouseKeeperSaveResultBean {

    public int id;

    public int getId() {
        return id;
    }
}
