/*
 * Loads each home-screen section through its own independent request and pushes the results into
 * HomeView; the five loaders share no state and can be called in any order. Failures for banners,
 * messages, statistics and service status are reported only by toast, never through the view. A
 * transport failure of the purchase check is ignored silently. The success test differs: banners
 * and the purchase check need code 0 plus the success flag, while the other three check only the
 * flag.
 */
package home.presenter;

import app.ui.base2.BasePresenter;
import app.net.request.ApiCallback;
import app.util.ToastUtils;

import com.teltevex.talentservice.bean.BannerListData;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.HomeLatestDataBean;
import com.teltevex.talentservice.bean.HomeLatestMsgDataBean;

import home.api.HomeApi;
import home.view.HomeView;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeView> {

    public HomeApi api;

    public HomePresenter() {
        api = new HomeApi();
    }

    /**
     * 加载banner图列表
     */
    public void getHomeBanners() {
        api.getBanners(new ApiCallback<BaseBean<List<BannerListData>>>() {
            @Override
            public void onFailure(Exception e) {
                ToastUtils.showShortToast("获取banner图列表失败");
            }

            @Override
            public void onSuccess(BaseBean<List<BannerListData>> x) {
                int code = x.getCode();
                boolean success = x.isSuccess();
                if (code == 0 && success) {
                    // A successful response with no list leaves the banners untouched instead of
                    // passing null to the view.
                    if (x.getData() != null) {
                        view.showBanners(x.getData());
                    }
                } else {
                    // A server-side rejection shows the same fixed text as a transport failure, so
                    // the server's message is dropped here.
                    ToastUtils.showShortToast("获取banner图列表失败");
                }
            }
        });
    }

    /**
     * 加载首页消息区域最新数据
     */
    public void getHomeLatestMsg() {
        api.getLatestMsg(new ApiCallback<BaseBean<HomeLatestMsgDataBean>>() {
            @Override
            public void onFailure(Exception e) {
                ToastUtils.showShortToast("获取待办、消息区域数据失败");
            }

            @Override
            public void onSuccess(BaseBean<HomeLatestMsgDataBean> x) {
                if (x.isSuccess()) {
                    // Only the success flag is checked here, and the data is passed to the view
                    // without a null check, whatever the code is.
                    view.showLatestMsg(x.getData());
                } else {
                    ToastUtils.showShortToast(x.getMessage());
                }
            }
        });
    }

    /**
     * 加载首页今日、本周、本月新增数据统计
     */
    public void getHomeLatestData() {
        api.getLatestData(new ApiCallback<BaseBean<HomeLatestDataBean>>() {
            @Override
            public void onFailure(Exception e) {
                ToastUtils.showShortToast("获取数据统计失败");
            }

            @Override
            public void onSuccess(BaseBean<HomeLatestDataBean> x) {
                if (x.isSuccess()) {
                    view.showLatestData(x.getData());
                } else {
                    ToastUtils.showShortToast(x.getMessage());
                }
            }
        });
    }

    /**
     * 加载本企业上门证服务状态
     */
    public void getAlveTixStatus() {
        api.getAlveTixStatus(new ApiCallback<BaseBean<Integer>>() {
            @Override
            public void onFailure(Exception e) {
                ToastUtils.showShortToast("获取上门证状态失败");
            }

            @Override
            public void onSuccess(BaseBean<Integer> x) {
                // The boxed Integer is handed over unchecked, so the view receives whatever value
                // the bean holds, including null.
                if (x.isSuccess()) {
                    view.showAlveTixStatus(x.getData());
                } else {
                    ToastUtils.showShortToast(x.getMessage());
                }
            }
        });
    }

    /**
     * 判断当前用户是否已经购买了某产品
     */
    public void checkUserPurchaseStatus() {
        api.checkGoodsBought(new ApiCallback<BaseBean>() {
            // Transport failures are swallowed: no toast and no view call.
            @Override
            public void onFailure(Exception e) {
            }

            @Override
            public void onSuccess(BaseBean x) {
                int code = x.getCode();
                boolean success = x.isSuccess();
                if (code == 0 && success) {
                    // The whole bean is handed to the view, not just its data.
                    view.showPurchaseStatus(x);
                } else {
                    ToastUtils.showShortToast(x.getMessage());
                }
            }
        });
    }
}
