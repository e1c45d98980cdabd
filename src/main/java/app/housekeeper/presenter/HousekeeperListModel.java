/*
 * Sends a paged housekeeper search to the server and passes the parsed reply straight to the
 * caller's callback.
 */
package app.housekeeper.presenter;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.HouseKeeperListBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.util.HashMap;

/**
 * 家政员搜索
 */
public class HousekeeperListModel {

    public void queryHousekeepers(int page, HashMap<String, String> params, ApiCallback<BaseBean<HouseKeeperListBean>> callback) {
        // Page size is fixed at 20 in the URL, next to the page number; the filter map goes as a
        // JSON body.
        ApiRequest.postJsonMap("belreria-hr/v1/belreriaInfo/queryListByCondition?pageNum=" + page + "&pageSize=20", params, callback);
    }
}
