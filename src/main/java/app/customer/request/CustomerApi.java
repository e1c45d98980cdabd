/*
 * Posts a customer-save request as JSON to the customer save path, and hands the parsed BaseBean
 * or the failure to the given callback.
 */
package app.customer.request;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.requestbean.AddCustomerBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

public class CustomerApi {

    public void saveCustomer(AddCustomerBean customerRequest, ApiCallback<BaseBean> apiCallback){
        ApiRequest.postJson("belreria-hr/v1/customer/save", customerRequest, apiCallback);
    }
}
