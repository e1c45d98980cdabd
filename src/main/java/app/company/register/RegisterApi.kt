/*
 * Sends the company registration requests to the backend: one method per endpoint, each passing a
 * relative path, its parameters or bean and the caller's callback straight to ApiRequest. There is
 * no handling of its own, so results, errors and null callbacks are left to ApiRequest and the
 * callback.
 */
package app.company.register

import com.teltevex.talentservice.bean.BaseBean
import com.teltevex.talentservice.bean.OrganListData
import com.teltevex.talentservice.bean.requestbean.CompanyRegisterBean
import app.net.request.ApiCallback
import app.net.request.ApiRequest

class RegisterApi {

      /**
       * The paths are relative, public, per-instance values, combined with a base by ApiRequest.
       */
      val saveCompanyUrl = "belreria-hr/v1/company/saveCompany"
      val authCodeUrl = "belreria-hr/v1/common/getAuthCodePublic"
      val bindPhoneUrl = "belreria-hr/v1/storePerson/bindPhone"
      val organListUrl = "usercenter/v1/account/findOrganList"
      val adminBranchListUrl = "belreria-hr/v1/company/findAdminBranchList"

    /** Fetch the organization list. */
    fun fetchOrganList(callback: ApiCallback<BaseBean<List<OrganListData>>>?) {
        ApiRequest.get(organListUrl, null, callback)
    }

    /**
     * Returns the same list type as fetchOrganList, but sends the optional parameter map through
     * ApiRequest.post.
     */
    fun fetchAdminBranches(params: Map<String, String>?, callback: ApiCallback<BaseBean<List<OrganListData>>>?) {
        ApiRequest.post(adminBranchListUrl, params, callback)
    }

    /** Submit company registration. */
    fun saveCompany(registerBean: CompanyRegisterBean, callback: ApiCallback<BaseBean<*>>) {
        ApiRequest.postJson(saveCompanyUrl, registerBean, callback)
    }

    /** Send auth code to phone. */
    fun sendAuthCode(params: Map<String, String>, callback: ApiCallback<BaseBean<*>>) {
        // Map-based methods use postJsonMap, while saveCompany hands the whole bean to postJson.
        ApiRequest.postJsonMap(authCodeUrl, params, callback)
    }

    /** Bind the phone number to the WeChat account. */
    fun bindPhone(params: Map<String, String>, callback: ApiCallback<BaseBean<*>>) {
        ApiRequest.postJsonMap(bindPhoneUrl, params, callback)
    }
}
