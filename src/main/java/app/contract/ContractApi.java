/*
 * Wraps three contract endpoints. Detail and delete are GET requests with the contract id appended
 * as the uuid query parameter, while the signing-URL call posts its parameter map as JSON. Each
 * method only issues the request, and results go to the supplied callback.
 */
package app.contract;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.CheckContractDetailBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.util.HashMap;

public class ContractApi {

    //获取在线合同详情
    public void getContractDetail(String contractId, ApiCallback<BaseBean<CheckContractDetailBean>> callback) {
        ApiRequest.get("belreria-hr/v1/ContractOnline/getContractOnline?uuid=" + contractId, null, callback);
    }

    //删除在线合同
    public void deleteContract(String contractId, ApiCallback<BaseBean> callback) {
        ApiRequest.get("belreria-hr/v1/ContractOnline/delete?uuid=" + contractId, null, callback);
    }

    //获取个人待签署url
    public void getPersonVerifySignUrl(HashMap<String, String> params, ApiCallback<BaseBean<String>> callback) {
        ApiRequest.postJsonMap("belreria-hr/v1/contractFadada/getPersonVerifySignUrl", params, callback);
    }
}
