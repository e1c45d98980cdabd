/*
 * One page of permit-list workers; the last-page flag comes from BaseListBean.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

/**
 * 上户证分页列表
 */
public class AlveTixListBean extends BaseListBean {

    public List<AlveTixItemBean> list;

    public List<AlveTixItemBean> getList() {
        return list;
    }
}
