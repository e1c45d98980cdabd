/*
 * Loads housekeeper data through HouseKeeperApi and passes each result to the attached
 * HousekeeperFilterView: the status counts, a filtered page of housekeepers and the work-type
 * list. Each load starts an asynchronous request and reacts in its callback. A response flagged as
 * successful goes to the view's matching show method; other outcomes show an error or a toast. The
 * constructor attaches the view, which the callbacks need.
 */
package e.i.a.b.i.c.presenter;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.HouseKeeperListBean;
import com.teltevex.talentservice.bean.HouseKeeperNumBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import app.housekeeper.contract.HousekeeperFilterView;
import e.i.a.b.i.c.remote.HouseKeeperApi;
import app.net.request.ApiCallback;
import app.util.ToastUtils;
import app.ui.base2.BasePresenter;

import java.util.HashMap;
import java.util.List;

/**
 * 家政员请求
 *
 */
public class HouseKeeperPresenter extends BasePresenter<HousekeeperFilterView> {

    /**
     * Created once in the constructor and shared by all three loads.
     */
    public HouseKeeperApi housekeeperApi;

    public HouseKeeperPresenter(HousekeeperFilterView view) {
        attachView(view);
        housekeeperApi = new HouseKeeperApi();

    }

    public void loadHousekeeperCount() {
        housekeeperApi.getHousekeeperCount(new ApiCallback<BaseBean<HouseKeeperNumBean>>() {
            @Override
            public void onFailure(Exception error) {
                ToastUtils.showShortToast("查询各个状态的家政员的数量失败");
            }

            @Override
            public void onSuccess(BaseBean<HouseKeeperNumBean> houseKeeperNumBean) {
                // A response can arrive yet report failure; its server message is then shown as a
                // toast rather than through the view.
                if (houseKeeperNumBean.isSuccess()) {
                    ((HousekeeperFilterView) view).showHousekeeperCount(houseKeeperNumBean.getData());
                } else {
                    ToastUtils.showShortToast(houseKeeperNumBean.getMessage());
                }
            }
        });

    }

    public void loadHousekeeperList(int pageNo, HashMap<String, String> hashMap) {
        // The loading state is shown before the request. Every outcome ends in showHousekeepers or
        // showError, with separate texts for a network failure, null data and a server-reported
        // failure.
        view.showLoading();

        housekeeperApi.getHousekeeperList(pageNo, hashMap, new ApiCallback<BaseBean<HouseKeeperListBean>>() {
            @Override
            public void onFailure(Exception error) {
                ((HousekeeperFilterView) view).showError("获取家政员列表失败");
            }

            @Override
            public void onSuccess(BaseBean<HouseKeeperListBean> houseKeeperListBean) {
                if (houseKeeperListBean.isSuccess()) {
                    if (houseKeeperListBean.getData() == null) {
                        ((HousekeeperFilterView) view).showError("获取数据为空");
                    } else {
                        ((HousekeeperFilterView) view).showHousekeepers(houseKeeperListBean.getData());
                    }
                } else {
                    ((HousekeeperFilterView) view).showError(houseKeeperListBean.getMessage());
                }

            }
        });

    }

    public void loadWorkTypes() {
        housekeeperApi.getWorkTypes(new ApiCallback<BaseBean<List<WorkTypeItemBean>>>() {
            @Override
            public void onFailure(Exception error) {
                ((HousekeeperFilterView) view).showError("获取家政员工作类别失败");
            }

            @Override
            public void onSuccess(BaseBean<List<WorkTypeItemBean>> bean) {
                // A response flagged as unsuccessful is dropped without any message.
                if (bean.isSuccess()) {
                    ((HousekeeperFilterView) view).showWorkTypes(bean.getData());
                }
            }
        });

    }

}
