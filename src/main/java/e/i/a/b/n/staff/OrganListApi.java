/*
 * Requests the admin's branch list with a body-less POST to the branch-list endpoint and hands the
 * parsed list to the caller's callback.
 */
package e.i.a.b.n.staff;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.OrganListData;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.util.List;

public class OrganListApi {

    public void findAdminBranches(ApiCallback<BaseBean<List<OrganListData>>> apiCallback) {
        ApiRequest.post("belreria-hr/v1/company/findAdminBranchList", null, apiCallback);
    }
}
