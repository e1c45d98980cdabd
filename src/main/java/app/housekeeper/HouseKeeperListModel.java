/*
 * Requests one page of housekeepers matching a filter map, 20 per page, and delivers the typed
 * result to the caller's callback.
 */
package app.housekeeper;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.HouseKeeperListBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.util.HashMap;

public class HouseKeeperListModel {
    public void queryHouseKeepers(int page, HashMap<String, String> map, ApiCallback<BaseBean<HouseKeeperListBean>> callback) {
        String api = "belreria-hr/v1/belreriaInfo/queryListByCondition?pageNum=" + page + "&pageSize=20";
        ApiRequest.post(api, map, callback);
    }
}
