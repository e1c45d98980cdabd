/*
 * Fetches one customer's contract records with a GET request, sending customerId as a query
 * parameter; the callback receives the list wrapped in a BaseBean.
 */
package app.data.api;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.ContractRecordListBean;

import java.util.HashMap;
import java.util.List;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

public class ContractApi {

    public void getContractRecords(String customerId, ApiCallback<BaseBean<List<ContractRecordListBean>>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        ApiRequest.get("belreria-hr/v1/contract/getContract", params, callback);
    }
}
