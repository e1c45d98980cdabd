/*
 * Wraps the two password-reset endpoints: each method posts the caller's parameter map as JSON to
 * a fixed relative path and hands the typed callback to ApiRequest, adding no validation of its
 * own.
 */
package auth.password;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import com.teltevex.talentservice.bean.BaseBean;

import java.util.Map;

public class PasswordApi {

    public void sendCodeRequest(Map<String, String> params, ApiCallback<BaseBean<Boolean>> callback) {
        ApiRequest.postJsonMap("belreria-hr/v1/common/getAuthCodePublic", params, callback);
    }

    public void resetPasswordRequest(Map<String, String> params, ApiCallback<BaseBean<Boolean>> callback) {
        ApiRequest.postJsonMap("usercenter/v1/account/resetPasswordNew", params, callback);
    }
}
