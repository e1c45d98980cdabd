/*
 * Runs a housekeeper search for the attached view. It shows loading, builds the filter map from an
 * optional keyword, asks the model for one page and routes the reply to either the list or an
 * error message. The view is attached in the constructor, so the callbacks rely on it being set by
 * then.
 */
package app.housekeeper.presenter;

import android.text.TextUtils;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.HouseKeeperListBean;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;

import java.util.HashMap;

/**
 * 家政员搜索
 */
public class HousekeeperListPresenter extends BasePresenter<HousekeeperListView> {

    public HousekeeperListModel model;

    public HousekeeperListPresenter(HousekeeperListView view) {
        attachView(view);
        model = new HousekeeperListModel();
    }

    public void loadHousekeepers(int pageNo, String keyword) {
        view.showLoading();
        HashMap<String, String> params = new HashMap<>();
        // A null or empty keyword leaves the map empty, so no name-or-phone filter is sent at all.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("nameOrphone", keyword);
        }

        model.queryHousekeepers(pageNo, params, new ApiCallback<BaseBean<HouseKeeperListBean>>() {
            @Override
            public void onFailure(Exception e) {
                view.showError("获取家政员列表失败");
            }

            @Override
            public void onSuccess(BaseBean<HouseKeeperListBean> response) {
                // A reply that arrives but reports failure shows the server's own message; only a
                // request failure shows the fixed text above.
                if (response.isSuccess()) {
                    view.showHousekeepers(response.getData());
                } else {
                    view.showError(response.getMessage());
                }
            }
        });
    }
}
