/*
 * Builds the paged template search call and posts the filter map as JSON.
 */
package app.contract.template;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.GaldeVelListBean;

import java.util.HashMap;

public class TemplateRequest {
    public void findTemplatesByCondition(int pageNum, HashMap<String, String> params,
                                          ApiCallback<BaseBean<GaldeVelListBean>> callback) {
        // The page size is fixed at 10, so pageNum 3 gives
        // "...findByCondition?pageNum=3&pageSize=10".
        String url = "belreria-hr/v1/contractTemplate/findByCondition?pageNum=" + pageNum + "&pageSize=10";
        ApiRequest.postJsonMap(url, params, callback);
    }
}
