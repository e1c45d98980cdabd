/*
 * Builds the request for one page of reward and punishment records and passes it to ApiRequest.get
 * with the caller's filter map and callback.
 */
package app.ui.rewardpunishment;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.RewardPunishmentListItemBean;

import java.util.HashMap;
import java.util.List;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

public class RewardPunishmentModel {
    public static final int PAGE_SIZE = 20;

    /**
     * 页面模型-获取奖惩信息列表
     */
    public void requestRewardPunishments(int page, HashMap<String, String> requestMap, ApiCallback<BaseBean<List<RewardPunishmentListItemBean>>> callback) {
        // Paging goes in the query string, so page 3 becomes pageNum=3&pageSize=20, and requestMap
        // is passed separately.
        ApiRequest.get("belreria-hr/v1/rewardPunishment/findRewardPunishmentListByCondition?pageNum=" + page + "&pageSize=" + PAGE_SIZE, requestMap, callback);
    }
}
