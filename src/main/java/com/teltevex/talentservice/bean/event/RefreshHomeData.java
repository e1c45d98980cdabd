/*
 * Event asking the home screen to reload data; the constructor requires the type code, 1 or 2.
 */
package com.teltevex.talentservice.bean.event;

/**
 * refreshDataType: 1 全部刷新, 2 消息和待办刷新
 */
public class RefreshHomeData {

    public int refreshDataType;

    public RefreshHomeData(int refreshDataType) {
        this.refreshDataType = refreshDataType;
    }

    public int getRefreshDataType() {
        return refreshDataType;
    }
}
