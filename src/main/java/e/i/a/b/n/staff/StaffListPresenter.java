/*
 * Loads staff for a branch through StaffListApi and passes either the list or an error message to
 * a StaffListView.
 */
package e.i.a.b.n.staff;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.StaffListItemBean;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;

import java.util.HashMap;
import java.util.List;

public class StaffListPresenter extends BasePresenter<StaffListView> {
    public StaffListApi api = new StaffListApi();

    public StaffListPresenter(StaffListView view) {
        this.attachView(view);
    }

    /**
     * Shows loading before the request, and both callbacks hide it first. deptId and params are
     * forwarded unchanged. Success passes the data list as returned, isSuccess() false toasts the
     * server message, and a transport failure toasts a fixed text.
     */
    public void loadStaffList(int deptId,HashMap<String, String> params) {
        view.showLoading();
        api.findStaffByBranch(deptId,params, new ApiCallback<BaseBean<List<StaffListItemBean>>>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showToast("获取员工列表失败");
            }

            @Override
            public void onSuccess(BaseBean<List<StaffListItemBean>> baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    view.showStaffList(baseBean.getData());
                } else {
                    view.showToast(baseBean.getMessage());
                }
            }
        });
    }
}
