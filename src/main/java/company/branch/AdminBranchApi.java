/*
 * Posts to the admin store list endpoint with no parameters; the typed callback receives a wrapper
 * holding a list of OrganListData.
 */
package company.branch;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.OrganListData;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.util.List;

public class AdminBranchApi {

    public void findAdminBranches(ApiCallback<BaseBean<List<OrganListData>>> callback) {
        ApiRequest.post("belreria-hr/v1/company/findAdminBranchList", null, callback);
    }
}
