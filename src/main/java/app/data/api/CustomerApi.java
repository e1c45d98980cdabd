/*
 * Wraps two customer endpoints. Delete sends the id as a POST parameter, while the by-id lookup
 * puts the id straight into the URL and passes null parameters. Both report through ApiCallback.
 */
package app.data.api;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.CustomerDetailBean;

import java.util.HashMap;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

public class CustomerApi {

    public void deleteCustomer(String id, ApiCallback<BaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        ApiRequest.post("belreria-hr/v1/customer/delete", params, callback);
    }

    public void getCustomerById(String id, ApiCallback<BaseBean<CustomerDetailBean>> callback) {
        ApiRequest.get("belreria-hr/v1/customer/findById?id=" + id, null, callback);
    }
}
