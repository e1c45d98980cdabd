/*
 * Connects the housekeeper list view to HouseKeeperListModel. The constructor attaches the view
 * before creating the model. loadHouseKeepers calls the view's detachView hook and then issues the
 * query. The callback routes the result to the view.
 */
package app.housekeeper;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.HouseKeeperListBean;

import java.util.HashMap;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;

public class HouseKeeperListPresenter extends BasePresenter<HouseKeeperListView> {

    public HouseKeeperListModel mModel;

    public HouseKeeperListPresenter(HouseKeeperListView mvpView) {
        attachView(mvpView);
        mModel = new HouseKeeperListModel();
    }

    public void loadHouseKeepers(int page, HashMap<String, String> map) {
        // detachView is called on the view before each request is issued.
        view.detachView();
        mModel.queryHouseKeepers(page, map, new ApiCallback<BaseBean<HouseKeeperListBean>>() {
            @Override
            public void onFailure(Exception e) {
                // Any transport failure shows one fixed error text. The exception itself is not
                // shown.
                view.showError("获取家政员列表失败");
            }

            @Override
            public void onSuccess(BaseBean<HouseKeeperListBean> result) {
                // A response can arrive yet report failure. In that case the server's message is
                // shown instead of the data.
                if (result.isSuccess()) {
                    view.showHouseKeepers(result.getData());
                } else {
                    view.showError(result.getMessage());
                }
            }
        });
    }
}
