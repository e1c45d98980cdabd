/*
 * Wraps three login-screen endpoints, each a fixed relative path handed to ApiRequest with the
 * caller's callback. Branch lists use post, organization lists use get with no parameters, and
 * login uses postJsonMap. The class holds no state besides the path strings.
 */
package e.i.a.b.rewardpunish.login

import app.net.request.ApiCallback
import app.net.request.ApiRequest
import com.teltevex.talentservice.bean.BaseBean
import com.teltevex.talentservice.bean.LoginBean
import com.teltevex.talentservice.bean.OrganListData

class LoginModel {
    val loginUrl = "belreria-hr/v1/storePerson/login"
    val organListUrl = "belreria-hr/v1/company/findOrganList"
    val branchListUrl = "belreria-hr/v1/company/findAdminBranchList"
    //未登录时查询机构信息
    fun requestBranchList(params: Map<String, String>?, callback: ApiCallback<BaseBean<List<OrganListData>>>?) {
        ApiRequest.post(branchListUrl, params, callback)
    }

    //未登录时查询机构信息
    fun requestOrganList(callback: ApiCallback<BaseBean<List<OrganListData>>>?) {
        // The organization list request carries null params.
        ApiRequest.get(organListUrl, null, callback)
    }

    //发出登录请求
    fun login(params: Map<String, String>, callback: ApiCallback<BaseBean<LoginBean>>) {
        ApiRequest.postJsonMap(loginUrl, params, callback)
    }
}
