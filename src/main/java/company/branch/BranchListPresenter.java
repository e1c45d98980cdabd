/*
 * Requests the admin's store list through AdminBranchApi and hands it to the attached
 * BranchListView, or shows a toast on error. Each callback hides loading first.
 */
package company.branch;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.OrganListData;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import app.util.ToastUtils;

import java.util.List;

public class BranchListPresenter extends BasePresenter<BranchListView> {

    public AdminBranchApi api;

    public BranchListPresenter(BranchListView view) {
        attachView(view);
        api = new AdminBranchApi();
    }

    public void loadBranches() {
        api.findAdminBranches(new ApiCallback<BaseBean<List<OrganListData>>>() {
            @Override
            public void onSuccess(BaseBean<List<OrganListData>> response) {
                view.hideLoading();
                int code = response.getCode();
                boolean success = response.isSuccess();
                // The code must be 0 and isSuccess must be true; a reply failing either check goes
                // to the failure toast.
                if (code == 0 && success) {
                    // A successful reply with null data calls nothing on the view, so showBranches
                    // is skipped without any message.
                    if (response.getData() != null) {
                        view.showBranches(response.getData());
                    }
                } else {
                    ToastUtils.showShortToast("获取门店管理列表失败");
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                ToastUtils.showShortToast("获取门店管理列表失败");
            }
        });
    }
}
