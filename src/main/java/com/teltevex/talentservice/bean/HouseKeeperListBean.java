/*
 * Wraps one page of housekeeper list items, with paging fields inherited from BaseListBean.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

/**
 * 家政员分页列表
 */
public class HouseKeeperListBean extends BaseListBean {

    public List<HouseKeeperListItemBean> list;

    public List<HouseKeeperListItemBean> getList() {
        return list;
    }
}
