/*
 * Loads one page of operation logs for a contract, using the contract code, through ContractApi,
 * and passes the page or an error message to the attached OperationLogView. A response flagged as
 * a success goes to showLogs. A response that is not a success sends the server message to
 * showError, and a network failure sends fixed text to showError.
 */
package app.oplog.presenter;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.OperationLogListBean;

import app.contract.mvp.ContractApi;
import app.net.request.ApiCallback;
import app.oplog.view.OperationLogView;
import app.ui.base2.BasePresenter;

/**
 * 操作日志
 */
public class OperationLogPresenter extends BasePresenter<OperationLogView> {
    /**
     * Created once in the constructor and reused for every page request.
     */
    public ContractApi contractApi;

    public OperationLogPresenter(OperationLogView view) {
        attachView(view);
        contractApi = new ContractApi();
    }

    /**
     * 加载合同的一页操作日志
     * @param code 合同code
     * @param pageNum 页码
     */
    public void loadLogs(String code, int pageNum) {
        // Code and page number go to the API object unchanged; the presenter keeps no paging
        // state, so the caller must track which page to ask for next.
        contractApi.getOperationLogs(code, pageNum, new ApiCallback<BaseBean<OperationLogListBean>>() {
            @Override
            public void onSuccess(BaseBean<OperationLogListBean> response) {
                if (response.isSuccess()) {
                    view.showLogs(response.getData());
                } else {
                    view.showError(response.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.showError("获取操作日志失败");
            }
        });
    }
}
