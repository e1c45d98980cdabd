/*
 * Wraps five company endpoints. Each builds a relative path and hands the caller's callback to
 * ApiRequest. Permissions and the branch list use post with no params, user info and the account
 * use get, and recording the login posts an empty JSON map. No state is kept, so calls can be made
 * in any order.
 */
package app.store;

import com.teltevex.talentservice.bean.AccountInfoBean;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.OrganListData;
import com.teltevex.talentservice.bean.UserInfoBean;
import com.teltevex.talentservice.bean.UserPermissionsBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyApi {

    /**
     * 获取员工权限
     */
    public void getPermissions(ApiCallback<BaseBean<UserPermissionsBean>> callback){
        String url = "belreria-hr/v1/storePerson/getPermissions";
        ApiRequest.post(url, null, callback);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(ApiCallback<BaseBean<UserInfoBean>> callback){
        String url = "usercenter/v1/user/getUserInfo";
        ApiRequest.get(url, null, callback);
    }

    /**
     * 门店列表
     */
    public void findAdminBranchList(ApiCallback<BaseBean<List<OrganListData>>> callback){
        String url = "belreria-hr/v1/company/findAdminBranchList";
        ApiRequest.post(url, null, callback);
    }

    /**
     * 记录登录门店
     */
    public void recordLogin(ApiCallback<BaseBean> callback){
        String url = "belreria-hr/v1/company/recordLogin";
        // A raw map with no entries, so the request still goes out as a JSON body rather than with
        // null params.
        Map map = new HashMap();
        ApiRequest.postJsonMap(url, map, callback);
    }

    /**
     * 获取账户信息
     */
    public void findMoneyAccount(ApiCallback<BaseBean<AccountInfoBean>> callback){
        String url = "belreria-hr/v1/moneyAccount/findMoneyAccount";
        ApiRequest.get(url, null, callback);
    }


}
