/*
 * Sends a contract to the server: saveContract posts the bean as JSON to the contract save
 * endpoint and reports the parsed result to the callback.
 */
package app.contract.ui;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.requestbean.AddContractBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

public class ContractModel {

    public void saveContract(AddContractBean addContractBean,
                             ApiCallback<BaseBean> callback) {
        ApiRequest.postJson("belreria-hr/v1/contract/save", addContractBean, callback);
    }
}
