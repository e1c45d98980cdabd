/*
 * Builds the request paths for three server queries and hands each one to ApiRequest with the
 * caller's callback. The employee and work-type queries are GETs with no parameters and are typed
 * as lists of WorkTypeItemBean.
 */
package app.contract.api;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.ContractListBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.util.HashMap;
import java.util.List;

public class WorkContractApi {
    public void queryEmployees(ApiCallback<BaseBean<List<WorkTypeItemBean>>> callback) {
        String api = "belreria-hr/v1/storePerson/findEmployeesByBranchId?isAll=1";
        ApiRequest.get(api, null, callback);
    }

    public void queryContracts(int page, HashMap<String, String> map, ApiCallback<BaseBean<ContractListBean>> callback) {
        // The page size is fixed at 20, so page 3 requests pageNum=3&pageSize=20. The filter map
        // is passed to ApiRequest.post.
        String api = "belreria-hr/v1/contract/findByCondition?pageNum=" + page + "&pageSize=20";
        ApiRequest.post(api, map, callback);

    }

    public void queryWorkTypes(ApiCallback<BaseBean<List<WorkTypeItemBean>>> callback) {
        String api = "belreria-hr/v1/workType/getWorkTypeList";
        ApiRequest.get(api, null, callback);
    }
}
