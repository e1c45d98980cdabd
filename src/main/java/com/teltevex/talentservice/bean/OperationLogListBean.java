/*
 * Wraps one page of contract operation log entries, with paging fields inherited from
 * BaseListBean.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

/**
 * 合同操作日志分页列表
 */
public class OperationLogListBean extends BaseListBean {

    public List<OperationLogItemBean> list;

    public List<OperationLogItemBean> getList() {
        return list;
    }
}
