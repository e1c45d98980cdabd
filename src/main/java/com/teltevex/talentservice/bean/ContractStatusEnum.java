/*
 * Maps each contract state to a numeric code from 2 to 6 and a display label; getIndex exposes the
 * code for comparison with server values.
 */
package com.teltevex.talentservice.bean;

/**
 * 合同状态，与 ContractOptions.getContractStatuses() 的编码一致
 */
public enum ContractStatusEnum {
    Start_Service(2, "开始服务"),
    Suspension_Contract(3, "暂停合同"),
    Cancel_Contract(4, "取消合同"),
    Finish_Service(5, "完成服务"),
    Signed(6, "已签约");

    /**
     * No constant uses code 0 or 1.
     */
    public int index;
    public String status;

    ContractStatusEnum(int index, String status) {
        this.index = index;
        this.status = status;
    }

    public int getIndex() {
        return index;
    }
}
