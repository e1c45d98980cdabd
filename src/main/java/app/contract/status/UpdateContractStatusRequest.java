/*
 * Posts a caller-built parameter map as JSON through ApiRequest to the contract status path, which
 * names no host, and hands the reply to the given callback.
 */
package app.contract.status;

import com.teltevex.talentservice.bean.BaseBean;

import java.util.Map;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

public class UpdateContractStatusRequest {

    public String url = "belreria-hr/v1/contract/updateContractStatus";

    public void updateStatus(Map<String,String> params, ApiCallback<BaseBean> baseBeanApiCallback){
        ApiRequest.postJsonMap(url,params,baseBeanApiCallback);
    }
}
