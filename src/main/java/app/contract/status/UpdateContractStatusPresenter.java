/*
 * Sends a contract status change built by the caller and keeps the view's loading indicator in
 * step. It calls showLoading before the POST and hideLoading on each reply path, then reports
 * success or an error message.
 */
package app.contract.status;

import com.teltevex.talentservice.bean.BaseBean;

import java.util.Map;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;

public class UpdateContractStatusPresenter extends BasePresenter<UpdateContractStatusView> {

    public UpdateContractStatusRequest request;
    public UpdateContractStatusPresenter(UpdateContractStatusView view){
        attachView(view);
        request = new UpdateContractStatusRequest();
    }

    public void updateContractStatus(Map<String,String> params){
        view.showLoading();
        request.updateStatus(params, new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // hideLoading runs first in both branches, before the outcome is reported to the
                // view.
                if(data.isSuccess()){
                    view.hideLoading();
                    view.onStatusUpdateSuccess();
                }else{
                    view.hideLoading();
                    view.showError(data.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                // Passes the exception's own message, which getMessage may return as null.
                view.showError(e.getMessage());
            }
        });
    }
}
