package app.contract.mvp;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.ContractDetailBean;
import com.teltevex.talentservice.bean.ContractUserCostBean;
import com.teltevex.talentservice.bean.ElectronicContractListBean;
import com.teltevex.talentservice.bean.FindCerBean;
import com.teltevex.talentservice.bean.OperationLogListBean;
import com.teltevex.talentservice.bean.requestbean.SaveContractPhotos;

import java.util.HashMap;
import java.util.List;

/**
 * 合同 API 服务类，处理合同相关的数据请求
 */
public class ContractApi {

    /**
     * 上传合同照片文件
     * @param uploadedImages 本地图片列表
     * @param callback 回调处理
     */
    public void uploadPhotos(List<LocalMedia> uploadedImages, ApiCallback<BaseBean<List<String>>> callback) {
        // Uploads files only. ContractPresenter writes each returned path back onto the matching
        // image.
        ApiRequest.uploadImages(uploadedImages, callback);
    }


    /**
     * 保存合同照片信息
     * @param body 保存请求体
     * @param callback 回调处理
     */
    public void savePhotos(SaveContractPhotos body, ApiCallback<BaseBean> callback) {
        ApiRequest.postJson("belreria-hr/v1/contract/saveContractPhotosByCode",
                body, callback);
    }



    /**
     * 获取合同对应的电子合同列表
     * @param code 合同code
     * @param callback 回调处理
     */
    public void getOnlineContracts(String code, ApiCallback<BaseBean<List<ElectronicContractListBean>>> callback) {
        // The code is appended to the query string as given.
        ApiRequest.get("belreria-hr/v1/ContractOnline/getContractOnlineByCode?ucode="+code, null, callback);
    }

    /**
     * 根据合同code获取合同详情
     * @param code 合同code
     * @param callback 回调处理
     */
    public void findContractByCode(String code, ApiCallback<BaseBean<ContractDetailBean>> callback) {
        ApiRequest.get("belreria-hr/v1/contract/findByCode?ucode="+code, null, callback);
    }

    /**
     * 获取合同的操作日志（分页，新的在前）
     * @param code 合同code
     * @param pageNum 页码
     * @param callback 回调
     */
    public void getOperationLogs(String code, int pageNum, ApiCallback<BaseBean<OperationLogListBean>> callback) {
        ApiRequest.get("belreria-hr/v1/contract/getContractLogByCode?ucode=" + code + "&pageNum=" + pageNum + "&pageSize=20", null, callback);
    }

    /**
     * 获取合同下的缴费记账列表
     * @param code 合同编码
     * @param callback 回调
     */
    public void getContractUserCost(String code , ApiCallback<BaseBean<List<ContractUserCostBean>>> callback){
        // This is a POST with no body; the code travels only in the ucode query parameter.
        ApiRequest.post("belreria-hr/v1/contract/getContractUserCostByCode?ucode="+code, null ,callback);
    }

    /**
     * 获取实名认证结果
     * @param map 请求参数
     * @param callback 回调
     */
    public void findCertificationResult(HashMap<String ,String> map , ApiCallback<BaseBean<FindCerBean>> callback) {
        // The map is posted as a JSON body; ContractPresenter passes null here.
        ApiRequest.postJsonMap("belreria-hr/v1/contractFadada/findCertificationResult", map,callback);
    }


    /**
     * 根据合同ID删除合同信息
     * @param code 合同ID
     * @param callback 回调
     */
    public void deleteContract(String code , ApiCallback<BaseBean> callback){
        // The value goes in the contractId parameter, so callers pass the contract ID here, not a
        // code.
        ApiRequest.get("belreria-hr/v1/contract/deleteContractById?contractId="+code, null, callback);
    }
}
