/*
 * Shared paging flag for the list beans; it tells the caller whether more pages remain.
 */
package com.teltevex.talentservice.bean;

/**
 * 分页列表的公共部分
 */
public class BaseListBean {

    public boolean isLastPage;

    /**
     * The getter adds "is" to the field name isLastPage.
     */
    public boolean isIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }
}
