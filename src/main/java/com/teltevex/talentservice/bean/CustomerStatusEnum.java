/*
 * Maps customer follow-up codes 1 to 5 to labels. getStatus(int) resolves a code to its label by
 * scanning every constant.
 */
package com.teltevex.talentservice.bean;

/**
 * 客户跟进状态：1待跟进，2跟进潜客（跟进中），3已签约，4无效公海（已流失），5取消
 */
public enum CustomerStatusEnum {
    CUSTOMERS_TO_FOLLOWED_UP(1, "待跟进"),
    FOLLOW_UP_POTENTIAL_CUSTOMERS(2, "跟进潜客"),
    SIGNED(3, "已签约"),
    INVALID_PUBLIC_POOL(4, "无效公海"),
    CANCEL(5, "取消");

    public int index;
    public String status;

    CustomerStatusEnum(int index, String status) {
        this.index = index;
        this.status = status;
    }

    /**
     * Returns null when no constant has the given index.
     */
    public static String getStatus(int index) {
        // Linear scan over the five constants in declaration order. For example, index 3 stops at
        // SIGNED, while 0 or 6 runs to the end.
        for (CustomerStatusEnum mEnum : values()) {
            if (mEnum.getIndex() == index) {
                return mEnum.status;
            }
        }
        return null;
    }

    public int getIndex() {
        return index;
    }

    public String getStatus() {
        return status;
    }
}
