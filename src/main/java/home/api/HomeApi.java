/*
 * Requests the data for each home-screen section: banners, latest messages, new-entry statistics,
 * a service status and a purchase check. Each method passes null parameters to ApiRequest and
 * forwards the typed callback, so results arrive asynchronously in the presenter. Banners are
 * fetched by POST, the rest by GET.
 */
package home.api;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import com.teltevex.talentservice.bean.BannerListData;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.HomeLatestDataBean;
import com.teltevex.talentservice.bean.HomeLatestMsgDataBean;

import java.util.List;

public class HomeApi {

    /**
     * 获取banner信息列表
     */
    public void getBanners(ApiCallback<BaseBean<List<BannerListData>>> callback) {
        ApiRequest.post("belreria-hr/v1/banner/appFindByCondition", null, callback);
    }

    /**
     * 获取首页消息区域最新数据
     */
    public void getLatestMsg(ApiCallback<BaseBean<HomeLatestMsgDataBean>> callback) {
        ApiRequest.get("belreria-hr/v1/msg/findLatestMsg", null, callback);
    }

    /**
     * 获取首页今日、本周、本月新增数据统计
     */
    public void getLatestData(ApiCallback<BaseBean<HomeLatestDataBean>> callback) {
        ApiRequest.get("belreria-hr/v1/statistics/findLatestData", null, callback);
    }

    /**
     * 获取本企业上门证服务状态（0 未开通）
     */
    public void getAlveTixStatus(ApiCallback<BaseBean<Integer>> callback) {
        ApiRequest.get("belreria-hr/v1/certificate/findServiceStatus", null, callback);
    }

    /**
     * 判断当前用户是否已经购买了某产品
     */
    public void checkGoodsBought(ApiCallback<BaseBean> callback) {
        // The raw BaseBean type leaves the payload untyped, and HomePresenter forwards the whole
        // bean to the view.
        ApiRequest.get("belreria-hr/v1/goods/platform/isBuy", null, callback);
    }

}
