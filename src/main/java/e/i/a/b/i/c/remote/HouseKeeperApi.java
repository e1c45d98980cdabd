/*
 * Builds the relative paths of the housekeeper endpoints and hands each one, with the caller's
 * callback, to ApiRequest, which reports results through that callback. Counts and work types are
 * GET requests with no parameters.
 */
package e.i.a.b.i.c.remote;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.HouseKeeperListBean;
import com.teltevex.talentservice.bean.HouseKeeperNumBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.util.HashMap;
import java.util.List;

/**
 * 家政员请求
 *
 */
public class HouseKeeperApi {

    public void getHousekeeperCount(ApiCallback<BaseBean<HouseKeeperNumBean>> callback) {
        //查询家政员各个状态的数量
        String urlPath = "belreria-hr/v1/belreriaInfo/countBelreriaInfo";
        ApiRequest.get(urlPath, null, callback);
    }

    /**
     * Pages are fixed at 20 entries. The filter map is sent by POST as a JSON body, while the page
     * number goes in the query string, so page 2 asks for pageNum=2&pageSize=20.
     */
    public void getHousekeeperList(int pageNo, HashMap<String, String> hashMap, ApiCallback<BaseBean<HouseKeeperListBean>> callback) {
        //查询家政员列表数据
        String urlPath = "belreria-hr/v1/belreriaInfo/queryListByCondition?pageNum=" + pageNo + "&pageSize=20";
        ApiRequest.postJsonMap(urlPath, hashMap, callback);

    }

    public void getWorkTypes(ApiCallback<BaseBean<List<WorkTypeItemBean>>> callback) {
        String urlPath = "belreria-hr/v1/workType/getWorkTypeList";
        ApiRequest.get(urlPath, null, callback);

    }

}
