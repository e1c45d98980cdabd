/*
 * Posts a name-or-phone search as a JSON body, with the integer page number and a fixed page size
 * of 20 in the query string.
 */
package belreria.customer.search;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.CustomerListBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.util.HashMap;

public class CustomerSearchApi {
    public void findByPhoneOrName(int pageNum, HashMap<String, String> req, ApiCallback<BaseBean<CustomerListBean>> callback){
        ApiRequest.postJsonMap("belreria-hr/v1/customer/findByPhoneOrName?pageNum=" + pageNum + "&pageSize=20", req, callback);

    }
}
