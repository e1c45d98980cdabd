/*
 * Builds a string-only parameter map for a store save, shows loading, sends it through
 * SaveBranchApi and reports the outcome to the attached AddBranchView. The view is attached in the
 * constructor, and both callbacks hide loading before either confirming the addition or showing an
 * error.
 */
package company.branch;

import com.teltevex.talentservice.bean.BaseBean;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;

import java.util.HashMap;

public class AddBranchPresenter extends BasePresenter<AddBranchView> {

    public SaveBranchApi api;

    public AddBranchPresenter(AddBranchView view) {
        attachView(view);
        api = new SaveBranchApi();
    }

    /**
     * All values are sent as strings. A new store (null id) is sent without an id.
     */
    public void addBranch(Integer id, String name, String phone, int regionCode, String address) {
        HashMap<String, String> params = new HashMap<>();
        if (id != null) {
            params.put("id", id + "");
        }
        params.put("name", name);
        params.put("phone", phone);
        params.put("regionCode", regionCode + "");
        params.put("address", address);

        view.showLoading();
        api.save(params, new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                view.hideLoading();
                if (response.isSuccess()) {
                    view.onBranchAdded();
                } else {
                    // A reply that is not successful shows the server's own message, while a
                    // transport failure in onFailure shows a fixed message instead.
                    view.showError(response.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showError("新增门店失败");
            }
        });
    }
}
