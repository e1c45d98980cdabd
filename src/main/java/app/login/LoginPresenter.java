/*
 * Handles store staff sign-in and the organisation and store lists shown around it. login checks
 * phone and password locally, clears the stored role and organisation keys, then posts the phone
 * with an MD5 hex of the password. On success it either goes home or stores the returned token and
 * moves to store selection. loadStores and loadOrganList fetch lists for the view, and each of
 * their callbacks hides the loading indicator before anything else.
 */
package app.login;

import android.text.TextUtils;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.OrganListData;

import app.data.AppPreferences;
import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import app.util.CommonUtils;
import app.util.PhoneUtils;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {
    public OrganModel model;

    public LoginPresenter(LoginView view) {
        model = new OrganModel();
        attachView(view);
    }

    /**
     * 清除本地保存的角色与机构信息
     */
    public final void clearDatabaseTables() {
        // Called from login before the request goes out, so no role or organisation keys from
        // earlier remain during this sign-in attempt.
        AppPreferences.getInstance().remove("actor");
        AppPreferences.getInstance().remove("organ");
        AppPreferences.getInstance().remove("organ_name");
        AppPreferences.getInstance().remove("organ_branch");
        AppPreferences.getInstance().remove("organ_channel");
    }

    public final void saveToken(String token) {
        // Each new token is stored together with One_click_application reset to false, so the flag
        // always starts off after saveToken.
        AppPreferences.getInstance().putString("token", token);
        AppPreferences.getInstance().putBoolean("One_click_application", false);
    }

    /**
     * 获取租户下门店列表
     */
    public void loadStores() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("isLogin", "1");
        model.findAdminBranchList(params, new ApiCallback<BaseBean<List<OrganListData>>>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                ToastUtils.showShortToast("获取租户下门店列表失败");
            }

            @Override
            public void onSuccess(BaseBean<List<OrganListData>> response) {
                view.hideLoading();

                int code = response.getCode();
                boolean success = response.isSuccess();

                // Both a code of 0 and the success flag must hold. A successful reply with null
                // data is dropped silently, leaving the screen with loading hidden and nothing
                // shown.
                if (code == 0 && success) {
                    if (response.getData() != null) {
                        //显示选择门店
                        view.showStores(response.getData());
                    }
                } else {
                    ToastUtils.showShortToast("获取租户门店失败");
                }
            }
        });
    }

    public void loadOrganList() {
        model.findOrganList(new ApiCallback<BaseBean<List<OrganListData>>>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                ToastUtils.showShortToast("获取租户列表失败");
            }

            @Override
            public void onSuccess(BaseBean<List<OrganListData>> response) {
                view.hideLoading();
                if (response.isSuccess()) {
                    view.showOrgans(response.getData());
                } else {
                    ToastUtils.showShortToast(response.getMessage());
                }
            }
        });
    }

    public void login() {
        Map<String, String> params = new HashMap<String, String>();
        String phone = view.getPhone();
        String password = view.getPassword();
        // Validation stops at the first failed check with a toast and no network call. For
        // example, an 8-character password passes the 6 to 20 length check, while a 5-character
        // one is rejected before the agreement box is read.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入您的手机号");
            return;
        }
        if (!PhoneUtils.isValidPhone(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast("请输入密码");
            return;
        }

        if (password.length() < 6 || password.length() > 20) {
            ToastUtils.showShortToast("请输入正确的密码");
            return;
        }

        boolean agreementChecked = view.isAgreementChecked();
        if (!agreementChecked) {
            ToastUtils.showShortToast("请先勾选用户协议和隐私政策，勾选之后才能正常登录");
            return;
        }
        // Loading is shown only after every local check passes, so the early returns above never
        // leave the indicator on.
        view.showLoading();

        params.put("phone", phone);
        // Only the MD5 hex digest of the password is put in the map, never the plain text.
        params.put("password", CommonUtils.md5Hex(password));
        // The keys are cleared before any reply arrives, so a failed or refused login still leaves
        // them removed.
        clearDatabaseTables();
        model.loginStore(params, new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                ToastUtils.showShortToast("登录失败");
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean response) {
                if (response.isSuccess()) {
                    // The phone is read from the view again when the reply arrives, so it records
                    // whatever the field holds then.
                    AppPreferences.getInstance().saveString("user_phone", view.getPhone());

                    // Null data means there is no token to store, so the user goes straight home.
                    // Otherwise the data's string form is saved as the token and store selection
                    // follows, with loading left for the next step.
                    if (response.getData() == null) {
                        view.hideLoading();
                        view.navigateHome();
                    } else {
                        String token = response.getData().toString();
                        saveToken(token);
                        view.navigateToStores();
                    }
                } else {
                    // A refused reply with no message falls back to the same 登录失败 text that a
                    // request failure shows.
                    String message = response.getMessage() != null ? response.getMessage() : "登录失败";

                    // 账号不存在时不记住手机号
                    if (!message.endsWith("不存在")) {
                        AppPreferences.getInstance().saveString("user_phone", view.getPhone());
                    }

                    view.hideLoading();
                    ToastUtils.showNewToast(null, message);
                }
            }
        });

    }
}
