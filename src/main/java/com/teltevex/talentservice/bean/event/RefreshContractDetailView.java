/*
 * Event telling the contract detail screen which part to reload, chosen by refreshInterfaceType.
 */
package com.teltevex.talentservice.bean.event;

/**
 * refreshInterfaceType: 1 合同信息, 2 电子合同, 3 收费记录, 其他（无参）全部刷新
 */
public class RefreshContractDetailView {

    public int refreshInterfaceType;

    /**
     * The no-argument form leaves the type at 0, which falls under the reload-everything case in
     * the field note.
     */
    public RefreshContractDetailView() {
    }

    public RefreshContractDetailView(int refreshInterfaceType) {
        this.refreshInterfaceType = refreshInterfaceType;
    }

    public int getRefreshInterfaceType() {
        return refreshInterfaceType;
    }
}
