/*
 * Validates password-reset input from the view and drives a two-step flow: sendAuthCode requests a
 * code for a phone number, then resetPassword submits phone, code and new password. Each method
 * rejects bad input with a toast before any request is made. Loading is shown only when a request
 * starts and is hidden in both callbacks. After that the view gets onCodeSent or onResetSuccess,
 * or an error message.
 */
package auth.password;

import android.text.TextUtils;

import app.ui.base2.BasePresenter;
import app.net.request.ApiCallback;
import app.util.PhoneUtils;
import app.util.ToastUtils;

import com.teltevex.talentservice.bean.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class PasswordPresenter extends BasePresenter<PasswordView> {

    public PasswordApi api = null;

    public PasswordPresenter() {
        api = new PasswordApi();
    }

    /**
     * 获取验证码
     */
    public void sendAuthCode(String phone) {

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入手机号");
            return;
        }

        if (!PhoneUtils.isValidPhone(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);

        // Loading starts only after validation passes, so each early return above leaves no
        // spinner that would need hiding.
        view.showLoading();
        api.sendCodeRequest(params, new ApiCallback<BaseBean<Boolean>>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showError("发送验证码失败");
            }

            @Override
            public void onSuccess(BaseBean<Boolean> x) {
                view.hideLoading();
                int code = x.getCode();
                boolean success = x.isSuccess();
                // A response counts as sent only when the code is 0 and the success flag is set;
                // either one alone falls through to the server's message.
                if (code == 0 && success) {
                    view.onCodeSent();
                } else {
                    view.showError(x.getMessage());
                }
            }
        });
    }

    /**
     * 密码重置
     * @param phone 手机号
     * @param authCode 验证码
     * @param password 新密码
     */
    public void resetPassword(String phone, String authCode, String password) {

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入手机号");
            return;
        }

        if (!PhoneUtils.isValidPhone(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showShortToast("请输入验证码");
            return;
        }

        // Only emptiness is checked for the code and the password; no length or format rule is
        // applied here.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast("请输入密码");
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The phone number is sent twice, as account and as phone, while type and adminFlag are
        // fixed at "0" for every reset.
        params.put("account", phone); //账号
        params.put("phone", phone); //手机号
        params.put("authCode", authCode); //验证码
        params.put("type", "0");
        params.put("password", password); //密码
        params.put("adminFlag", "0");

        view.showLoading();
        api.resetPasswordRequest(params, new ApiCallback<BaseBean<Boolean>>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                // Unlike sendAuthCode, a transport failure here shows the exception's own message
                // rather than a fixed text.
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<Boolean> x) {
                view.hideLoading();
                int code = x.getCode();
                boolean success = x.isSuccess();
                if (code == 0 && success) {
                    view.onResetSuccess();
                } else {
                    view.showError(x.getMessage());
                }
            }
        });
    }
}
