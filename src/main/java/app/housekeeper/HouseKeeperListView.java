/*
 * Contract through which the housekeeper presenter delivers a loaded page or an error text, plus
 * the detachView hook it calls before each load.
 */
package app.housekeeper;

import com.teltevex.talentservice.bean.HouseKeeperListBean;

import app.ui.base2.MvpView;

public interface HouseKeeperListView extends MvpView {

    void showHouseKeepers(HouseKeeperListBean data);

    void showError(String message);

    void detachView();
}
