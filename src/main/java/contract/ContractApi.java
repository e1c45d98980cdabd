/*
 * Sends the contract-creation request: the caller's string map is posted as JSON to a fixed
 * relative path, and the parsed reply wrapper is handed to the callback.
 */
package contract;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.UseContractTemplateBean;

import java.util.HashMap;

public class ContractApi {

    /**
     * 创建在线合同
     * @param params
     * @param callback
     */
    public void createContract(HashMap<String, String> params, ApiCallback<BaseBean<UseContractTemplateBean>> callback) {
        String path = "belreria-hr/v1/ContractOnline/createContractOnline";
        ApiRequest.postJsonMap(path, params, callback);
    }

}
