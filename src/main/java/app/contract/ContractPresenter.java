/*
 * Drives the contract screen: each public method shows loading on ContractView, issues one
 * request, and routes the reply back to the view. Detail and sign-URL requests do not call
 * hideLoading on success and only hand the result to the view. The delete and template paths hide
 * loading before branching. The isWeChat flag is never sent to the server; it is captured by the
 * callback and handed back to the view.
 */
package app.contract;

import com.facebook.stetho.common.LogUtil;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.CheckContractDetailBean;
import com.teltevex.talentservice.bean.UseContractTemplateBean;

import app.ui.base2.BasePresenter;
import app.net.request.ApiCallback;

import java.util.HashMap;

public class ContractPresenter extends BasePresenter<ContractView> {

    public ContractApi api;
    /**
     * This is a different class from the same-named api above. It comes from package contract and
     * is used only by useTemplate.
     */
    public contract.ContractApi templateApi;

    public ContractPresenter(ContractView view) {
        attachView(view);
        api = new ContractApi();
        templateApi = new contract.ContractApi();
    }

    //加载在线合同详情
    public void loadContractDetail(String uuid, boolean isWeChat) {
        view.showLoading();
        LogUtil.e("====开始请求数据==");
        api.getContractDetail(uuid, new ApiCallback<BaseBean<CheckContractDetailBean>>() {
            @Override
            public void onFailure(Exception error) {
                LogUtil.e("====开始请求失败==");
                view.hideLoading();
                view.showError(error.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<CheckContractDetailBean> baseBean) {
                if (baseBean.isSuccess()) {
                    LogUtil.e("======"+baseBean.getData().getStatus());
                    // The detail object and the caller's isWeChat flag go to the view unchanged.
                    view.showContractDetail(baseBean.getData(), isWeChat);
                } else {
                    view.hideLoading();
                    LogUtil.e("======"+baseBean.getMessage());
                    view.showError(baseBean.getMessage());
                }
            }
        });
    }

    //删除在线合同
    public void deleteContract(String uuid, boolean isWeChat) {
        view.showLoading();
        api.deleteContract(uuid, new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception error) {
                view.hideLoading();
                view.showError(error.getMessage());
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    // isWeChat is the method parameter captured by the anonymous callback, so the
                    // value from the original call is echoed back after deletion.
                    view.onContractDeleted(isWeChat);
                } else {
                    view.showError(baseBean.getMessage());
                }
            }
        });
    }

    //获取签署url
    public void getSignUrl(String contractId,String userId,String userType ){
        view.showLoading();
        HashMap<String,String> param=new HashMap<>();
        // The map always carries type "1" alongside the three caller values. HashMap accepts null
        // values, so missing arguments are not rejected here.
        param.put("type","1");
        param.put("contractId",contractId);
        param.put("userId",userId);
        param.put("userType",userType);

        api.getPersonVerifySignUrl(param, new ApiCallback<BaseBean<String>>() {
            @Override
            public void onFailure(Exception error) {
                view.hideLoading();
                view.showError(error.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                if (baseBean.isSuccess()) {
                    view.showSignUrl(baseBean.getData());
                } else {
                    view.hideLoading();
                    view.showError(baseBean.getMessage());
                }
            }
        });
    }

    //使用合同模板
    public void useTemplate(String contractId,String templateId){
        view.showLoading();
        HashMap<String,String> param=new HashMap<>();
        param.put("contractId",contractId);
        param.put("contractTemplateId",templateId);
        // This request goes through contract.ContractApi, not this package's ContractApi, and sends
        // the template id under the key contractTemplateId.
        templateApi.createContract(param, new ApiCallback<BaseBean<UseContractTemplateBean>>() {
            @Override
            public void onFailure(Exception error) {
                view.hideLoading();
                view.showError("使用合同模板失败");
            }

            @Override
            public void onSuccess(BaseBean<UseContractTemplateBean> baseBean) {
                // Loading is hidden before branching, so every server reply to this request ends
                // with loading hidden.
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    UseContractTemplateBean data = baseBean.getData();
                    LogUtil.i("bean======"+data);
                    // A successful reply without data is treated as a failure and shows the same
                    // message as a transport error.
                    if (data == null) {
                        view.showError("使用合同模板失败");
                        return;
                    }
                    view.showTemplate(data);
                } else {
                    view.showError(baseBean.getMessage());
                }
            }
        });
    }
}
