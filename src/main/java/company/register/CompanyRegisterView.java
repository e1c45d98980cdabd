/*
 * Callbacks CompanyRegisterPresenter reports to: loading and error display, successful code
 * sending, code checking and registration with the raw BaseBean reply, uploaded photos, licence
 * and ID card recognition results, and company lookup details.
 */
package company.register;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.BusinessLicenseBean;
import com.teltevex.talentservice.bean.CompanyDetailBean;
import com.teltevex.talentservice.bean.IdCardDiscernResponseBean;

import app.ui.base2.MvpView;

import java.util.List;

public interface CompanyRegisterView extends MvpView {
    
    void showLoading();
    
    void hideLoading();
    
    void showError(String message);
    
    /**
     * Receives the whole reply rather than only its data, so the view can read its code or message
     * itself.
     */
    void onSendCodeSuccess(BaseBean response);
    
    void onVerifySuccess(BaseBean response);
    
    void onRegisterSuccess(BaseBean response);
    
    void showUploadedPhotos(List<LocalMedia> mediaList);
    
    void showLicenseResult(BusinessLicenseBean data);
    
    void showIdCardResult(IdCardDiscernResponseBean data);
    
    void showCompanyDetail(CompanyDetailBean data);
}
