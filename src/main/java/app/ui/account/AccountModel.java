/*
 * Thin data layer for password recovery: each method hands its parameter map and callback to
 * ApiRequest.postJsonMap with a fixed endpoint path and returns nothing, so results arrive only
 * through the callback.
 */
package app.ui.account;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import com.teltevex.talentservice.bean.BaseBean;

import java.util.Map;

public class AccountModel {

    public void resetPassword(Map<String, String> params, ApiCallback<BaseBean<Boolean>> callback) {
        ApiRequest.postJsonMap("usercenter/v1/account/resetPasswordNew", params, callback);
    }

    public void getAuthCode(Map<String, String> params, ApiCallback<BaseBean<Boolean>> callback) {
        ApiRequest.postJsonMap("belreria-hr/v1/common/getAuthCodePublic", params, callback);
    }


}
