/*
 * Sends edited helper and service details for one contract to the server. updateContractDetail
 * turns its eight string arguments into a map keyed by field name and shows loading. It then posts
 * the map through UpdateContractUserRequest and reports the outcome to UpdateContractUserView.
 */
package app.contract.user;

import com.teltevex.talentservice.bean.BaseBean;

import java.util.HashMap;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;

public class UpdateContractUserPresenter extends BasePresenter<UpdateContractUserView> {

    public UpdateContractUserRequest request;
    public UpdateContractUserPresenter(UpdateContractUserView view){
        attachView(view);
        request = new UpdateContractUserRequest();
    }

    /**
     * Every value travels as a string, so salaries, charges and times must already be formatted by
     * the caller. A null argument becomes a null map value.
     */
    public void updateContractDetail(String contractId,String belreriaId,String belreriaName,String belreriaSalary,
                                     String belreriaServiceCharge,String serviceEndTime,String serviceStartTime,String workDays){
        view.showLoading();
        HashMap<String,String> params = new HashMap<>();
        params.put("contractId",contractId);
        params.put("belreriaId",belreriaId);
        params.put("belreriaName",belreriaName);
        params.put("belreriaSalary",belreriaSalary);
        params.put("belreriaServiceCharge",belreriaServiceCharge);
        params.put("serviceEndTime",serviceEndTime);
        params.put("serviceStartTime",serviceStartTime);
        params.put("workDays",workDays);
        request.updateUser(params, new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // On success the view receives onUserUpdateSuccess alone, while both error paths
                // call hideLoading before showError.
                if(data.isSuccess()){
                    view.onUserUpdateSuccess();
                }else{
                    view.hideLoading();
                    view.showError(data.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                // Passes the exception's message, which may be null.
                view.showError(e.getMessage());
            }
        });
    }
}
