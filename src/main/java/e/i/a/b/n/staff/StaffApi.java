/*
 * Staff endpoints. saveOrUpdateStaff posts an AddStaffBean as a JSON body. findStaffByUserId sends
 * the given map with a GET and yields one StaffDetailBean.
 */
package e.i.a.b.n.staff;

import com.teltevex.talentservice.bean.AddStaffBean;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.StaffDetailBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.util.HashMap;

public class StaffApi {
    public void saveOrUpdateStaff(AddStaffBean req, ApiCallback<BaseBean> apiCallback) {
        ApiRequest.postJson("belreria-hr/v1/storePerson/saveOrUpdate", req, apiCallback);
    }

    /**
     * StaffEditPresenter fills params with a single userId entry.
     */
    public void findStaffByUserId(HashMap<String,String> params,ApiCallback<BaseBean<StaffDetailBean>> apiCallback) {
        ApiRequest.get("belreria-hr/v1/storePerson/findByUserId", params, apiCallback);
    }
}
