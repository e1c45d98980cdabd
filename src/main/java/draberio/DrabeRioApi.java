/*
 * Fetches the history list with a GET on a fixed relative path, passing no parameter map, and
 * hands the parsed list wrapper to the callback.
 */
package draberio;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.DrabeRioListBean;

import java.util.List;

public class DrabeRioApi {

    /**
     * 获取历史信息列表
     * @param pageNum
     * @param callback
     */
    public void getHistoryList(int pageNum, ApiCallback<BaseBean<List<DrabeRioListBean>>> callback) {
        String path = "belreria-hr/v1/companyInfo/queryHistoryList";
        ApiRequest.get(path, null, callback);

    }

}
