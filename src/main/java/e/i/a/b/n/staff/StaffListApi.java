/*
 * Fetches a branch's employees with a GET to the by-branch endpoint, sending the caller's params
 * map, and yields a list of StaffListItemBean.
 */
package e.i.a.b.n.staff;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.StaffListItemBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.util.HashMap;
import java.util.List;

public class StaffListApi {
    public void findStaffByBranch(int deptId,HashMap<String, String> params, ApiCallback<BaseBean<List<StaffListItemBean>>> apiCallback) {
        ApiRequest.get("belreria-hr/v1/storePerson/findEmployeesByBranchId", params, apiCallback);
    }
}
