/*
 * Wraps four backend endpoints of the customer module as thin calls to ApiRequest, each passing
 * the caller's callback straight through so results arrive in whatever listener the presenter
 * supplies; no state is kept between calls.
 */
package belreria.customer.api;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.CustomerListBean;
import com.teltevex.talentservice.bean.CustomerNumBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.bean.requestbean.SaveFollowRecord;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.util.HashMap;
import java.util.List;

public class CustomerApi {

    public void findPhoneNum(ApiCallback<BaseBean<CustomerNumBean>> callback){
        ApiRequest.get("belreria-hr/v1/customer/findPhoneNum", null, callback);
    }

    public void searchCustomers(HashMap<String, String> map, String pageNum, ApiCallback<BaseBean<CustomerListBean>> callback) {
        // Paging travels in the query string, with the page size fixed at 20, while the search
        // filters in map go as the JSON body.
        ApiRequest.postJsonMap("belreria-hr/v1/customer/findByPhoneOrName?pageNum=" + pageNum + "&pageSize=20", map, callback);
    }

    public void getWorkTypes(ApiCallback<BaseBean<List<WorkTypeItemBean>>> callback) {
        ApiRequest.get("belreria-hr/v1/workType/getWorkTypeList", null, callback);
    }

    public void saveFollowRecord(SaveFollowRecord req, ApiCallback<BaseBean> callback) {
        ApiRequest.postJson("belreria-hr/v1/customerFollowRecord/save", req, callback);
    }

}
