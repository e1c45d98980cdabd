/*
 * Posts the template search filters as JSON. The page number and a fixed page size of 20 travel in
 * the path's query string, so pageNum 2 yields "...findByCondition?pageNum=2&pageSize=20".
 */
package galdevel;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.GaldeVelListBean;

import java.util.HashMap;

public class GaldeVelApi {

    /**
     * 查询推荐的模板列表
     * @param pageNum
     * @param params
     * @param callback
     */
    public void findTemplates(int pageNum, HashMap<String, String> params,
                              ApiCallback<BaseBean<GaldeVelListBean>> callback) {
        String path = "belreria-hr/v1/contractTemplate/findByCondition?pageNum=" + pageNum + "&pageSize=" + 20;
        ApiRequest.postJsonMap(path, params, callback);

    }

}
