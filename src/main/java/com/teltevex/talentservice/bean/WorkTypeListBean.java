/*
 * Holds the name of one housekeeper work type; it is Serializable so it can be passed as one
 * object.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;

/**
 * 家政员的工作类型
 */
public class WorkTypeListBean implements Serializable {

    public String name;

    public String getName() {
        return name;
    }
}
