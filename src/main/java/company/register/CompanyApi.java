/*
 * Wraps the endpoints used by company registration: auth-code request and check, business licence
 * and ID card recognition, company lookup, company save and image upload. Each method builds the
 * path and forwards params and the caller's callback unchanged to ApiRequest.
 */
package company.register;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.BusinessLicenseBean;
import com.teltevex.talentservice.bean.CompanyDetailBean;
import com.teltevex.talentservice.bean.IdCardDiscernResponseBean;
import com.teltevex.talentservice.bean.requestbean.CompanyRegisterBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyApi {

    /**
     * Params are posted as a JSON map; the presenter sends the phone and authCode keys.
     */
    public void checkAuthCode(Map<String, String> params, ApiCallback<BaseBean> callback) {
        ApiRequest.postJsonMap("belreria-hr/v1/common/checkAuthCode", params, callback);
    }

    /**
     * Business licence and ID card recognition go to the monitor service, not belreria-hr.
     */
    public void recognizeBusinessLicense(HashMap<String, String> params, ApiCallback<BaseBean<BusinessLicenseBean>> callback) {
        ApiRequest.postJsonMap("monitor/v1/ai/oauth/getBusinessLicense", params, callback);
    }

    public void findCompanyById(String id, ApiCallback<BaseBean<CompanyDetailBean>> callback) {
        // The id is appended as-is into the phone query parameter, so 12345 gives
        // findById?phone=12345; the GET passes no separate params.
        String url = "belreria-hr/v1/company/findById?phone=" + id;
        ApiRequest.get(url, null, callback);
    }

    public void recognizeIdCard(HashMap<String, String> params, ApiCallback<BaseBean<IdCardDiscernResponseBean>> callback) {
        ApiRequest.postJsonMap("monitor/v1/ai/oauth/getIdcardDiscern", params, callback);
    }

    public void saveCompany(CompanyRegisterBean registerBean, ApiCallback<BaseBean> callback) {
        // Unlike the map-based calls, the whole CompanyRegisterBean is posted as the JSON body.
        ApiRequest.postJson("belreria-hr/v1/company/saveCompany", registerBean, callback);
    }

    public void requestPublicAuthCode(Map<String, String> params, ApiCallback<BaseBean> callback) {
        ApiRequest.postJsonMap("belreria-hr/v1/common/getAuthCodePublic", params, callback);
    }

    /**
     * No path is given here; ApiRequest.uploadImages handles the upload and the callback receives
     * a list of strings.
     */
    public void uploadImages(List<LocalMedia> mediaList, ApiCallback<BaseBean<List<String>>> callback) {
        ApiRequest.uploadImages(mediaList, callback);
    }
}
