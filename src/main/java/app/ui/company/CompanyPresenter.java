/*
 * Coordinates company registration: it recognizes a business license from a base64 image, loads
 * existing company details, uploads the license photo and submits the registration. The
 * registerBean field holds state shared across calls. uploadBusinessLicense writes the photo URL
 * into it and registerCompany sends whatever it holds, so the upload must succeed before
 * registering if the photo is to be included. Each success callback hides loading and checks
 * isSuccess before passing data or the server message on.
 */
package app.ui.company;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import app.util.ToastUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.BusinessLicenseBean;
import com.teltevex.talentservice.bean.CompanyDetailBean;
import com.teltevex.talentservice.bean.requestbean.CompanyRegisterBean;

import java.util.HashMap;
import java.util.List;

public class CompanyPresenter extends BasePresenter<CompanyView> {
    public CompanyModel model;
    /**
     * Created once per presenter. The only setter called on it here is setBusinessLicensePhoto;
     * because the field is public, other code can fill it before registerCompany.
     */
    public CompanyRegisterBean registerBean;

    public CompanyPresenter(CompanyView view) {
        attachView(view);
        model = new CompanyModel();
        registerBean = new CompanyRegisterBean();
    }


    /**
     * Sends the image under the "image" key. On success the parsed license data goes to
     * showBusinessLicense and is not copied into registerBean.
     */
    public void recognizeBusinessLicense(String base64) {
        HashMap<String, String> params = new HashMap<>();
        params.put("image", base64);
        view.showLoading();
        model.getBusinessLicense(params, new ApiCallback<BaseBean<BusinessLicenseBean>>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                ToastUtils.showShortToast("营业执照识别失败");
            }

            @Override
            public void onSuccess(BaseBean<BusinessLicenseBean> serveTypeBean) {
                view.hideLoading();
                if (!serveTypeBean.isSuccess()) {
                    ToastUtils.showShortToast(serveTypeBean.getMessage());
                    return;
                }
                view.showBusinessLicense(serveTypeBean.getData());
            }
        });
    }

    public void loadCompany() {
        view.showLoading();
        model.getCompanyDetail(new ApiCallback<BaseBean<CompanyDetailBean>>() {
            @Override
            public void onFailure(Exception e) {
                // A transport failure only clears loading and shows no error.
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<CompanyDetailBean> result) {
                view.hideLoading();
                if (result.isSuccess()) {
                    view.showCompanyDetail(result.getData());
                } else {
                    view.showError(result.getMessage());
                }
            }
        });
    }

    public void registerCompany() {
        view.showLoading();

        // Sends the shared registerBean as it stands at this moment; on success the view receives
        // the whole response.
        model.completeCompany(registerBean, new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    view.onRegisterSuccess(baseBean);
                } else {
                    view.showError(baseBean.getMessage());
                }
            }
        });
    }

    public void uploadBusinessLicense(List<LocalMedia> selectList) {
        view.showLoading();
        model.uploadImages(selectList, new ApiCallback<BaseBean<List<String>>>() {
            @Override
            public void onFailure(Exception e) {
                view.showError("营业执照上传失败");
            }

            @Override
            public void onSuccess(BaseBean<List<String>> baseModel) {
                view.hideLoading();

                if (baseModel.isSuccess()) {
                    // Only the first returned URL is kept, and it is stored rather than shown; the
                    // view is given the local selection list instead.
                    String url = baseModel.getData().get(0);
                    registerBean.setBusinessLicensePhoto(url);
                    view.showLicenseImages(selectList);
                } else {
                    view.showError(baseModel.getMessage());
                }
            }
        });
    }

}
