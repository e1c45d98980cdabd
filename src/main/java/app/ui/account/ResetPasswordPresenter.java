/*
 * Validates and submits a password reset, and requests the verification code that the reset sends
 * as authCode. Input checks run locally before any request, and the first failing check shows a
 * toast and stops. Requests go through AccountModel with the view's loading state shown around
 * them. A response counts as success only when its code is 0 and isSuccess is true; any other
 * result toasts the server message.
 */
package app.ui.account;

import android.text.TextUtils;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import app.util.ToastUtils;

import com.teltevex.talentservice.bean.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {

    public AccountModel model;

    public ResetPasswordPresenter(ResetPasswordView view) {
        attachView(view);
        model = new AccountModel();
    }

    /**
     * Checks run in order and stop at the first failure: code present, code exactly 6 characters,
     * password present, password at least 8 characters. For example, code "12345" stops at the
     * length check even if the password is empty, while "123456" with "abcd1234" passes. The
     * username is sent as given without any check.
     */
    public void resetPassword(String username, String authCode, String password) {
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showShortToast("请输入验证码");
            return;
        }
        if (authCode.length() != 6) {
            ToastUtils.showShortToast("验证码位数不对");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast("请输入新密码");
            return;
        }
        if (password.length() < 8) {
            ToastUtils.showShortToast("密码不能小于8位");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("account", username);
        params.put("authCode", authCode);
        params.put("password", password);
        view.showLoading();

        model.resetPassword(params, new ApiCallback<BaseBean<Boolean>>() {
            @Override
            public void onFailure(Exception e) {
                ToastUtils.showShortToast("修改密码失败");
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<Boolean> booleanBaseModel) {

                view.hideLoading();

                int code = booleanBaseModel.getCode();
                boolean success = booleanBaseModel.isSuccess();

                // Both conditions must hold, so a response with isSuccess true but a nonzero code
                // still toasts its message.
                if (code == 0 && success) {
                    view.onPasswordReset();
                } else {
                    ToastUtils.showShortToast(booleanBaseModel.getMessage());
                }
            }
        });
    }

    /**
     * The phone number is sent without any check, and success is reported through onAuthCodeSent.
     */
    public void sendAuthCode(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        view.showLoading();
        model.getAuthCode(params, new ApiCallback<BaseBean<Boolean>>() {
            @Override
            public void onFailure(Exception e) {
                ToastUtils.showShortToast("发送验证码失败");
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<Boolean> booleanBaseModel) {
                view.hideLoading();

                int code = booleanBaseModel.getCode();
                boolean success = booleanBaseModel.isSuccess();

                if (code == 0 && success) {
                    view.onAuthCodeSent();
                } else {
                    ToastUtils.showShortToast(booleanBaseModel.getMessage());
                }
            }
        });
    }
}
