/*
 * Callbacks that CompanyPresenter drives for loading, errors, recognized license data, loaded
 * company details and the picked license images, plus a finished registration that receives the
 * full response bean.
 */
package app.ui.company;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.BusinessLicenseBean;
import com.teltevex.talentservice.bean.CompanyDetailBean;

import java.util.List;

import app.ui.base2.MvpView;

public interface CompanyView extends MvpView {
    void showLoading();

    void hideLoading();

    void onRegisterSuccess(BaseBean serveTypeBean);

    void showBusinessLicense(BusinessLicenseBean data);

    void showLicenseImages(List<LocalMedia> selectList);

    void showCompanyDetail(CompanyDetailBean data);

    void showError(String msg);
}
