/*
 * Issues the login-related requests: the store list by POST with a parameter map, the organisation
 * list by GET with no parameters, and the store login by POST with the map sent as JSON.
 */
package app.login;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.OrganListData;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.util.List;
import java.util.Map;

public class OrganModel {
    public void findAdminBranchList(Map<String,String> data, ApiCallback<BaseBean<List<OrganListData>>> onResponse) {
        ApiRequest.post("belreria-hr/v1/company/findAdminBranchList",data, onResponse);
    }

    public void findOrganList(ApiCallback<BaseBean<List<OrganListData>>> onResponse) {
        // This path is under usercenter, while the other two calls go under belreria-hr.
        ApiRequest.get("usercenter/v1/account/findOrganList", null, onResponse);
    }

    public void loginStore(Map<String, String> params, ApiCallback<BaseBean> onResponse) {
        ApiRequest.postJsonMap("belreria-hr/v1/storePerson/loginStore", params, onResponse);
    }
}
