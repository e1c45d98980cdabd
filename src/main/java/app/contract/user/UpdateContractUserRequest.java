/*
 * Posts the parameter map as JSON through ApiRequest to the contract user path, which names no
 * host, and hands the reply to the given callback.
 */
package app.contract.user;

import com.teltevex.talentservice.bean.BaseBean;

import java.util.HashMap;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

public class UpdateContractUserRequest {
    public String url = "belreria-hr/v1/contract/updateContractUser";
    public void updateUser(HashMap<String,String> params, ApiCallback<BaseBean> baseBeanApiCallback){
        ApiRequest.postJsonMap(url, params, baseBeanApiCallback);
    }
}
