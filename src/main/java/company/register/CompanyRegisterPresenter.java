/*
 * Drives the company registration screen: sending and checking an auth code, recognizing a licence
 * or ID card image, looking up a company, uploading photos and submitting the registration. Each
 * action shows loading on the attached CompanyRegisterView, calls one CompanyApi method, and hides
 * loading in both callbacks before reporting success, an error or a toast. The shared registerBean
 * carries data between calls: uploadPhotos writes the licence photo into it and registerCompany
 * sends it. A licence upload must therefore succeed before registering for the photo name to be
 * included.
 */
package company.register;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.BusinessLicenseBean;
import com.teltevex.talentservice.bean.CompanyDetailBean;
import com.teltevex.talentservice.bean.IdCardDiscernResponseBean;
import com.teltevex.talentservice.bean.requestbean.CompanyRegisterBean;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import app.util.PhoneUtils;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyRegisterPresenter extends BasePresenter<CompanyRegisterView> {

    public CompanyApi api;
    /**
     * Created once per presenter and kept for its lifetime; registerCompany posts this same
     * instance.
     */
    public CompanyRegisterBean registerBean;

    public CompanyRegisterPresenter(CompanyRegisterView view) {
        attachView(view);
        this.api = new CompanyApi();
        this.registerBean = new CompanyRegisterBean();
    }

    public void verifyAuthCode(String phone, String verifyCode) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("authCode", verifyCode);

        view.showLoading();
        api.checkAuthCode(params, new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                view.hideLoading();
                int code = response.getCode();
                boolean success = response.isSuccess();
                // Requires both code 0 and isSuccess; a reply failing either shows the server's
                // message as a toast rather than calling the view.
                if (code == 0 && success) {
                    view.onVerifySuccess(response);
                } else {
                    ToastUtils.showShortToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                ToastUtils.showShortToast("校验验证码失败");
            }
        });
    }

    public void recognizeBusinessLicense(String imagePath) {
        HashMap<String, String> params = new HashMap<>();
        // The image path string is sent under the key image; on success the response data is
        // passed to the view without a null check.
        params.put("image", imagePath);

        view.showLoading();
        api.recognizeBusinessLicense(params, new ApiCallback<BaseBean<BusinessLicenseBean>>() {
            @Override
            public void onSuccess(BaseBean<BusinessLicenseBean> response) {
                view.hideLoading();
                if (response.isSuccess()) {
                    view.showLicenseResult(response.getData());
                } else {
                    ToastUtils.showShortToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                ToastUtils.showShortToast("营业执照识别失败");
            }
        });
    }

    public void findCompanyById(String phone) {
        view.showLoading();
        api.findCompanyById(phone, new ApiCallback<BaseBean<CompanyDetailBean>>() {
            @Override
            public void onSuccess(BaseBean<CompanyDetailBean> response) {
                view.hideLoading();
                // Unlike the auth-code calls, only isSuccess is tested here; the code value is not
                // read.
                if (response.isSuccess()) {
                    view.showCompanyDetail(response.getData());
                } else {
                    // A rejected reply goes to view.showError, while a transport failure uses a
                    // toast instead.
                    view.showError(response.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                ToastUtils.showShortToast("获取公司审核信息失败");
            }
        });
    }

    public void recognizeIdCard(String imagePath) {
        HashMap<String, String> params = new HashMap<>();
        // For ID cards the path is sent under the key front rather than image.
        params.put("front", imagePath);

        view.showLoading();
        api.recognizeIdCard(params, new ApiCallback<BaseBean<IdCardDiscernResponseBean>>() {
            @Override
            public void onSuccess(BaseBean<IdCardDiscernResponseBean> response) {
                view.hideLoading();
                if (response.isSuccess()) {
                    view.showIdCardResult(response.getData());
                } else {
                    ToastUtils.showShortToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                ToastUtils.showShortToast("身份证识别失败");
            }
        });
    }

    public void registerCompany() {
        view.showLoading();
        // Sends registerBean as it stands at call time, including any licence photo name stored by
        // an earlier successful uploadPhotos.
        api.saveCompany(registerBean, new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                view.hideLoading();
                if (response.isSuccess()) {
                    view.onRegisterSuccess(response);
                } else {
                    view.showError(response.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                ToastUtils.showShortToast("公司注册失败");
            }
        });
    }

    public void sendAuthCode(String phone) {
        // Validation runs before any loading state is shown, so an empty or invalid number returns
        // early with only a toast and no request.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入手机号");
            return;
        }

        // Format rules live in PhoneUtils.isValidPhone; TextUtils.isEmpty above already rejects
        // null and empty strings.
        if (!PhoneUtils.isValidPhone(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);

        view.showLoading();
        api.requestPublicAuthCode(params, new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                view.hideLoading();
                int code = response.getCode();
                boolean success = response.isSuccess();
                if (code == 0 && success) {
                    view.onSendCodeSuccess(response);
                } else {
                    ToastUtils.showShortToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                ToastUtils.showShortToast("发送验证码失败");
            }
        });
    }

    public void uploadPhotos(int photoType, final List<LocalMedia> mediaList) {
        view.showLoading();
        api.uploadImages(mediaList, new ApiCallback<BaseBean<List<String>>>() {
            @Override
            public void onSuccess(BaseBean<List<String>> response) {
                view.hideLoading();
                if (response.isSuccess()) {
                    // Only the first returned file name is kept, even when several media items
                    // were uploaded.
                    String nginxFileName = response.getData().get(0);
                    // Type 0 is the business licence: its name is stored in registerBean and the
                    // view shows the picked media; any other type stores nothing and updates
                    // nothing on success.
                    if (photoType == 0) {
                        registerBean.setBusinessLicensePhoto(nginxFileName);
                        view.showUploadedPhotos(mediaList);
                    }
                } else {
                    view.showError(response.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                // The failure text depends on photoType: 0 uses the licence message, and any other
                // value uses the ID card message.
                view.showError(photoType == 0 ? "营业执照上传失败" : "身份证上传失败");
            }
        });
    }
}
