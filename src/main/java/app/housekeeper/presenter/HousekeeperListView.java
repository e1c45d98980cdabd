/*
 * Callbacks the housekeeper search presenter drives: loading first, then either one page of
 * results or an error message.
 */
package app.housekeeper.presenter;

import com.teltevex.talentservice.bean.HouseKeeperListBean;

import app.ui.base2.MvpView;

/**
 * 家政员搜索
 */
public interface HousekeeperListView extends MvpView {
    void showError(String message);

    void showHousekeepers(HouseKeeperListBean belreriaInfoList);

    void showLoading();
}
