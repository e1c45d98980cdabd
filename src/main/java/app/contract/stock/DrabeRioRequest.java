/*
 * Builds the two GET calls for the stock screen, each on a fixed path, and hands the typed
 * callback to ApiRequest.
 */
package app.contract.stock;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.DrabeRioDetailBean;
import com.teltevex.talentservice.bean.DrabeRioListBean;

import java.util.List;

public class DrabeRioRequest {
    public void loadHistoryList(int pageNum, ApiCallback<BaseBean<List<DrabeRioListBean>>> callback) {
        String url = "belreria-hr/v1/companyInfo/queryHistoryList";
        // The parameter map is null, so the call carries nothing beyond the path, and the parsed
        // response goes straight to the caller's callback.
        ApiRequest.get(url, null, callback);
    }

    public void loadCompanyInfo(ApiCallback<BaseBean<DrabeRioDetailBean>> callback) {
        String url = "belreria-hr/v1/companyInfo/findCompanyInfoByCompanyId";
        ApiRequest.get(url, null, callback);
    }
}
