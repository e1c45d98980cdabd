/*
 * Sends a billing entry as a JSON POST to the contract-user cost endpoint and hands the server
 * reply or failure to the caller's callback.
 */
package app.billing;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.requestbean.BillingBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

public class BillingRequest {

    //记账
    public void saveBilling(BillingBean billingBean, ApiCallback<BaseBean> callback){
        ApiRequest.postJson("belreria-hr/v1/contract/saveContractUserCost", billingBean, callback);
    }
}
