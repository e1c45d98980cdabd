/*
 * Validates identity input, then calls IdentityApi and reports each outcome back to the attached
 * IdentityView. Failures show up either as view callbacks or as toasts. Every network callback
 * hides loading before it acts on the result. The shared view field from BasePresenter must be
 * attached before any request returns.
 */
package app.belreria.identity;

import android.text.TextUtils;

import app.ui.base2.BasePresenter;
import app.util.IdCardUtils;
import app.util.PhoneUtils;
import app.util.ToastUtils;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.HouseHolderBean;
import com.teltevex.talentservice.bean.IdCardDiscernResponseBean;
import com.teltevex.talentservice.bean.IdentityBean;

import app.net.request.ApiCallback;

import java.util.HashMap;

public class IdentityPresenter extends BasePresenter<IdentityView> {
    public IdentityApi identityApi = new IdentityApi();

    /**
     * This method does not call showLoading itself, unlike recognizeIdCard and sendActivationCode,
     * but both of its callbacks still call hideLoading.
     */
    public void checkIdentity(HouseHolderBean idCheck) {
        identityApi.checkIdCard(idCheck, new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showError("校验身份证信息失败");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                view.hideLoading();
                // A response can arrive but still fail; in that case the server's message is shown
                // as the error.
                if (baseBean.isSuccess()) {
                    view.onCheckPassed();
                } else {
                    view.showError(baseBean.getMessage());
                }
            }
        });
    }

    public void recognizeIdCard(String image) {
        HashMap<String, String> params = new HashMap<>();
        // The image string is sent under the key "front".
        params.put("front", image);
        view.showLoading();
        identityApi.getIdcardDiscern(params, new ApiCallback<BaseBean<IdCardDiscernResponseBean>>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.onDiscernFailed();
                ToastUtils.showShortToast("身份证识别失败");
            }

            @Override
            public void onSuccess(BaseBean<IdCardDiscernResponseBean> baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    view.showDiscernResult(baseBean.getData());
                } else {
                    view.onDiscernFailed();
                    ToastUtils.showShortToast(baseBean.getMessage());
                }
            }
        });
    }


    /**
     * Returns true when the input fails, so callers should stop on true. The checks run in this
     * order: phone, name, ID number. The first failure shows a toast and returns. A null bean also
     * returns true, but shows no toast.
     */
    public boolean validateIdentity(IdentityBean identityBean, boolean checkIdNo) {
        if (identityBean == null) {
            return true;
        }
        String strPhone = identityBean.getPhone();
        if (TextUtils.isEmpty(strPhone)) {
            ToastUtils.showShortToast("手机号不能为空");
            return true;
        } else if (strPhone.indexOf("*") < 0 && !PhoneUtils.isPhoneNumber(strPhone)) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return true;
        }

        if (TextUtils.isEmpty(identityBean.getName())) {
            ToastUtils.showShortToast("姓名不能为空");
            return true;
        }
        String idNo = identityBean.getIdNo();
        if (TextUtils.isEmpty(idNo)) {
            ToastUtils.showShortToast("身份证号不能为空");
            return true;
        } else if (checkIdNo && !IdCardUtils.isValidIdCard(idNo)) {
            ToastUtils.showShortToast("请输入正确的身份证号");
            return true;
        }
        return false;
    }

    //发送短信验证码
    public void sendActivationCode(String phone, String name) {
        // Uses the same phone and name rules as validateIdentity. A failure returns before
        // showLoading, so no request is sent and no loading is shown.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("手机号不能为空");
            return;
        } else if (phone.indexOf("*") < 0 && !PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("姓名不能为空");
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("phone", phone);
        param.put("name", name);

        view.showLoading();
        identityApi.sendActivatePhoneCode(param, new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                ToastUtils.showShortToast("发送激活手机号失败");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    view.onActivateCodeSent();
                } else {
                    ToastUtils.showShortToast(baseBean.getMessage());
                }
            }
        });
    }
}
