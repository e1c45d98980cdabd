/*
 * Data layer for company certification: license recognition, reading and completing the company
 * record, and image upload. Each method delegates to ApiRequest with a fixed path. The methods use
 * different helpers: a map posted with postJsonMap, a bean posted with postJson, a get with null
 * parameters, and an upload of local media. Results come back only through the callbacks.
 */
package app.ui.company;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.BusinessLicenseBean;
import com.teltevex.talentservice.bean.CompanyDetailBean;
import com.teltevex.talentservice.bean.requestbean.CompanyRegisterBean;

import java.util.HashMap;
import java.util.List;

public class CompanyModel {

    public CompanyModel() {
    }


    public void getBusinessLicense(HashMap<String, String> params, ApiCallback<BaseBean<BusinessLicenseBean>> callback) {
        ApiRequest.postJsonMap("monitor/v1/ai/oauth/getBusinessLicense", params, callback);
    }

    public void getCompanyDetail(ApiCallback<BaseBean<CompanyDetailBean>> callback) {
        ApiRequest.get("belreria-hr/v1/company/findCompanyWithApply", null, callback);//用人企业认证信息查询
    }

    public void completeCompany(CompanyRegisterBean registerBean, ApiCallback<BaseBean> callback) {
        ApiRequest.postJson("belreria-hr/v1/company/completeCompany", registerBean, callback);//公司注册
    }

    public void uploadImages(List<LocalMedia> selectList, ApiCallback<BaseBean<List<String>>> callback) {
        ApiRequest.uploadImages(selectList, callback);
    }

}
