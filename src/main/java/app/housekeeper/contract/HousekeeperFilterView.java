/*
 * Declares the screen callbacks for a housekeeper filter: a loading indicator, error text, the
 * work type items, one page of housekeepers and a count result.
 */
package app.housekeeper.contract;

import com.teltevex.talentservice.bean.HouseKeeperListBean;
import com.teltevex.talentservice.bean.HouseKeeperNumBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import java.util.List;

import app.ui.base2.MvpView;

/**
 * 家政员搜索条件
 */
public interface HousekeeperFilterView extends MvpView {
    void showLoading();

    void showError(String message);

    void showWorkTypes(List<WorkTypeItemBean> items);

    void showHousekeepers(HouseKeeperListBean belreriaInfoList);

    void showHousekeeperCount(HouseKeeperNumBean bean);
}
