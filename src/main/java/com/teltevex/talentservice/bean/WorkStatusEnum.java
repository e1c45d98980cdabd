/*
 * Maps housekeeper work states 1 to 4 to labels and converts between them. getStatusId goes from
 * label to code, and getStatusList turns every constant into a BasicItemInfoEnumsBean item for
 * selection lists.
 */
package com.teltevex.talentservice.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 家政员上户状态（详情页“更改上户状态”可选的值）
 */
public enum WorkStatusEnum {
    Job_Waiting(1, "待报到"),
    Vacation(2, "休假"),
    Change_Profession(3, "转行"),
    BlackList(4, "黑名单");

    public int index;
    public String status;

    WorkStatusEnum(int index, String status) {
        this.index = index;
        this.status = status;
    }

    /**
     * 根据status  获取Index; 0 when no constant has that status
     */
    public static int getStatusId(String status) {
        // Exact label match. For example, passing the Vacation label returns 2, while null or any
        // other text returns 0. The constant's label is the receiver of equals, so a null argument
        // does not throw.
        for (WorkStatusEnum mEnum : values()) {
            if (mEnum.getStatus().equals(status)) {
                return mEnum.index;
            }
        }
        return 0;
    }

    /**
     * Builds a new list on each call in declaration order, so the entries come out with codes 1,
     * 2, 3 and 4.
     */
    public static List<BasicItemInfoEnumsBean> getStatusList() {
        List<BasicItemInfoEnumsBean> list = new ArrayList<>();
        for (WorkStatusEnum mEnum : values()) {
            list.add(new BasicItemInfoEnumsBean(mEnum.getIndex(), mEnum.getStatus()));
        }
        return list;
    }

    public int getIndex() {
        return index;
    }

    public String getStatus() {
        return status;
    }
}
