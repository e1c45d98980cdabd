/*
 * Builds the request paths for the detail screen's server calls and hands each to ApiRequest,
 * passing the caller's callback straight through. Deletion, collect toggling and both lookups send
 * GET requests with their arguments in the query string, while the work-status change posts a JSON
 * body. No method here reads the response itself.
 */
package app.belreria.ui;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.HouseHolderDetailBean;
import com.teltevex.talentservice.bean.requestbean.DetailUpdateWorkStatus;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

public class BelreriaApi {

    public void deleteBelreria(String id, String userId, ApiCallback<BaseBean> callback) {
        String url = "belreria-hr/v1/belreriaInfo/deleteBelreriaInfo?id=" + id + "&userId=" + userId;
        ApiRequest.get(url,null, callback);
    }

    public void toggleCollect(boolean toCollect, String beCollectedId, ApiCallback<BaseBean> callback) {
        // One method serves both directions: true maps to the save path and false to the delete
        // path, with the same beCollectedId query parameter.
        String method = toCollect ? "save" : "delete";
        String url = "belreria-hr/v1/collectInfo/" + method + "?beCollectedId=" + beCollectedId;
        ApiRequest.get(url, null, callback);
    }

    public void findBelreriaById(String id, ApiCallback<BaseBean<HouseHolderDetailBean>> callback) {
        String url = "belreria-hr/v1/belreriaInfo/findById?id=" + id;
        ApiRequest.get(url, null, callback);
    }

    public void findSnapshotById(String id, ApiCallback<BaseBean<HouseHolderDetailBean>> callback) {
        String url = "belreria-hr/v1/belreria-snapshot/findByIdNoLogin?id=" + id;
        ApiRequest.get(url, null, callback);
    }

    public void updateWorkStatus(DetailUpdateWorkStatus data, ApiCallback<BaseBean> callback) {
        String url = "belreria-hr/v1/belreriaInfo/updateBelreriaInfo";
        ApiRequest.postJson(url, data, callback);
    }
}
