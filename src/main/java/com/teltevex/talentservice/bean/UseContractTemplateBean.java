/*
 * Holds two identifier strings, uuid and contractOnlineDetailUuid, with plain accessors that pass
 * null through unchanged.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;

/**
 * @Description:此类是使用该模版签署合同 - 实体类（Bean）
 */
public class UseContractTemplateBean implements Serializable {
    /**
     * contractOnlineDetailUuid
     */
    public String contractOnlineDetailUuid;

    /**
     * uuid
     */
    public String uuid;

    public String getContractOnlineDetailUuid() {
        return contractOnlineDetailUuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setContractOnlineDetailUuid(String contractOnlineDetailUuid) {
        this.contractOnlineDetailUuid = contractOnlineDetailUuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null'.
        return "UseContractTemplateBean{" +
                "contractOnlineDetailUuid='" + contractOnlineDetailUuid + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}
