/*
 * Applies a contract template to a contract. The two ids go into a request map, ContractApi posts
 * it, and the outcome goes to the attached ContractView. Loading is shown before the call, and
 * each reply path hides it before any other view call.
 */
package contract;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.UseContractTemplateBean;

import java.util.HashMap;

public class ContractPresenter extends BasePresenter<ContractView> {

    public ContractApi api;

    public ContractPresenter(ContractView view) {
        attachView(view);
        api = new ContractApi();
    }

    /**
     * 使用合同模板
     * @param contractId
     * @param contractTemplateId
     */
    public void useTemplate(String contractId, String contractTemplateId) {
        // Loading starts before the request is built, and both the success and the failure
        // callbacks hide it first.
        view.showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("contractId", contractId);
        params.put("contractTemplateId", contractTemplateId);

        api.createContract(params, new ApiCallback<BaseBean<UseContractTemplateBean>>() {
            @Override
            public void onSuccess(BaseBean<UseContractTemplateBean> bean) {
                view.hideLoading();
                // When the server flags failure, its own message is shown; the fixed failure text
                // is used only for null data and for transport failure.
                if (bean.isSuccess()) {
                    UseContractTemplateBean data = bean.getData();
                    // Logs the returned data; a successful response with null data is logged as
                    // "null" and reported as a failure, since the view opens the contract by uuid.
                    com.facebook.stetho.common.LogUtil.i("bean======" + data);
                    if (data == null) {
                        view.showError("使用合同模板失败");
                        return;
                    }
                    view.showContractTemplate(data);
                } else {
                    view.showError(bean.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showError("使用合同模板失败");
            }
        });
    }
}
