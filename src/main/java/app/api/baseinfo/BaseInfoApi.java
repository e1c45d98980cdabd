/*
 * Issues GET requests for the base-info enums and the worker type list, passing each typed
 * response to the caller's callback. It holds no state, so one instance can serve any number of
 * calls in any order.
 */
package app.api.baseinfo;

import com.teltevex.talentservice.bean.AddBaseInfoEnumsBean;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.util.List;

public class BaseInfoApi {

    /**
     * 获取基础信息枚举
     */
    public void getBaseInfoEnums(ApiCallback<BaseBean<AddBaseInfoEnumsBean>> callback){
        String url = "belreria-hr/v1/baseInfoEnums/getBaseInfoEnums";
        ApiRequest.get(url, null, callback);
    }

    /**
     * 获取家政员工作类别列表
     */
    public void getWorkTypeList(ApiCallback<BaseBean<List<WorkTypeItemBean>>> callback){
        String url = "belreria-hr/v1/workType/getWorkTypeList";
        ApiRequest.get(url, null, callback);
    }

}
