/*
 * Wraps a page of contract templates, each an id and name in the nested GaldeVelBean, with paging
 * fields inherited from BaseListBean.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

/**
 * 合同模板分页列表
 */
public class GaldeVelListBean extends BaseListBean {

    public List<GaldeVelBean> list;

    public List<GaldeVelBean> getList() {
        return list;
    }

    /**
     * Static nested, so an item can exist without a list instance.
     */
    public static class GaldeVelBean {

        public Integer id;
        public String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
