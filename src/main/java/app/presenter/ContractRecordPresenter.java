/*
 * Loads a customer's contract records through ContractApi and forwards the result to the attached
 * ContractRecordView. The view is attached in the constructor, before any request can call back
 * into it.
 */
package app.presenter;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.ContractRecordListBean;

import java.util.List;

import app.data.api.ContractApi;
import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import app.view.ContractRecordView;

public class ContractRecordPresenter extends BasePresenter<ContractRecordView> {

    public ContractApi contractApi;

    public ContractRecordPresenter(ContractRecordView view) {
        attachView(view);
        contractApi = new ContractApi();
    }

    public void loadContracts(String customerId) {
        contractApi.getContractRecords(customerId, new ApiCallback<BaseBean<List<ContractRecordListBean>>>() {
            @Override
            public void onFailure(Exception e) {
                view.showError("获取合同记录失败");
            }

            @Override
            public void onSuccess(BaseBean<List<ContractRecordListBean>> bean) {
                // A reply that arrives but reports failure shows the server's message. A transport
                // failure shows the fixed text "获取合同记录失败" ("failed to get contract records").
                if (bean.isSuccess()) {
                    view.showContractRecords(bean.getData());
                } else {
                    view.showError(bean.getMessage());
                }
            }
        });
    }
}
