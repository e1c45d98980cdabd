/*
 * Wraps one page of customer rows; the paging fields come from BaseListBean.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

/**
 * 客户分页列表
 */
public class CustomerListBean extends BaseListBean {

    public List<CustomerItemBean> list;

    public List<CustomerItemBean> getList() {
        return list;
    }
}
