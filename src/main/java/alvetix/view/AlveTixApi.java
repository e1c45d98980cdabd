/*
 * Wraps three backend endpoints: a certificate request, an H5 URL lookup and a paged worker list
 * query. Each method only forwards to ApiRequest and hands the result to the caller's callback.
 */
package alvetix.view;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.AlveTixListBean;
import com.teltevex.talentservice.bean.requestbean.ApplyAlveTixListRequestBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.util.List;

public class AlveTixApi {

    /**
     * The integer list is sent as the JSON body.
     */
    public void requestCertificate(List<Integer> list, ApiCallback<BaseBean> callback) {
        ApiRequest.postJson(
                "belreria-hr/v1/belreriaInfo/requestCertificate",
                list,
                callback
        );
    }

    public void getCurrentSaaSH5Url(ApiCallback<BaseBean> callback) {
        ApiRequest.get(
                "belreria-hr/v1/belreriaInfo/getCurrentSaaSH5Url",
                null,
                callback
        );
    }

    public void queryListByCondition(int currentPage, ApplyAlveTixListRequestBean requestAlveTix, ApiCallback<BaseBean<AlveTixListBean>> callback) {
        // The page size is fixed at 20, so currentPage 3 sends pageNum=3&pageSize=20 with the
        // filter bean as the JSON body.
        ApiRequest.postJson(
                "belreria-hr/v1/belreriaInfo/queryListByConditionCertificate?pageNum=" + currentPage + "&pageSize=20",
                requestAlveTix,
                callback
        );
    }

}
