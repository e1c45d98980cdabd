/*
 * Wraps a list of id and workStatus pairs so that one request can change the status of several
 * records. The nested static class holds each pair, and both of its boxed fields stay null until
 * set.
 */
package com.teltevex.talentservice.bean.requestbean;

import java.util.List;

/**
 * 更改家政员上户状态的请求参数
 */
public class DetailUpdateWorkStatus {

    public List<UpdateWorkStatusDtosBean> updateWorkStatusDtos;

    public void setUpdateWorkStatusDtos(List<UpdateWorkStatusDtosBean> updateWorkStatusDtos) {
        this.updateWorkStatusDtos = updateWorkStatusDtos;
    }

    public static class UpdateWorkStatusDtosBean {

        public Integer id;
        public Integer workStatus;

        public void setId(Integer id) {
            this.id = id;
        }

        public void setWorkStatus(Integer workStatus) {
            this.workStatus = workStatus;
        }
    }
}
