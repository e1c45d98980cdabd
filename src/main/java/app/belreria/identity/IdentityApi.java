/*
 * Sends identity-related requests as JSON POSTs through ApiRequest. ID card recognition goes to a
 * monitor/v1 path, while the ID check and the activation code go to belreria-hr/v1 paths.
 */
package app.belreria.identity;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.HouseHolderBean;
import com.teltevex.talentservice.bean.IdCardDiscernResponseBean;

import java.util.HashMap;

public class IdentityApi {

    public void getIdcardDiscern(HashMap<String, String> params, ApiCallback<BaseBean<IdCardDiscernResponseBean>> callback) {
        // The map is posted as a JSON map.
        ApiRequest.postJsonMap("monitor/v1/ai/oauth/getIdcardDiscern", params, callback);
    }

    public void checkIdCard(HouseHolderBean params, ApiCallback<BaseBean> callback) {
        ApiRequest.postJson("belreria-hr/v1/belreriaInfo/checkIdCard", params, callback);
    }

    public void sendActivatePhoneCode(HashMap<String, String> params, ApiCallback<BaseBean> callback) {
        ApiRequest.postJsonMap("belreria-hr/v1/belreriaInfo/sendActivatePhoneCode", params, callback);
    }

}
