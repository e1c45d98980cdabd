/*
 * Loads the branch list through OrganListApi and passes it to an OrganListView, turning failures
 * into short toasts.
 */
package e.i.a.b.n.staff;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.OrganListData;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import app.util.ToastUtils;

import java.util.List;

public class OrganListPresenter extends BasePresenter<OrganListView> {

    public OrganListApi api = new OrganListApi();

    public OrganListPresenter(OrganListView view) {
        this.attachView(view);
    }

    /**
     * A response counts as success only when its code is 0 and isSuccess() is true. A null data
     * list is then dropped without a toast. A transport failure and a rejected response each show
     * their own fixed message, and hideLoading runs first in both callbacks.
     */
    public void loadOrganList() {
        api.findAdminBranches(new ApiCallback<BaseBean<List<OrganListData>>>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                ToastUtils.showShortToast("获取员工所属门店列表失败");
            }

            @Override
            public void onSuccess(BaseBean<List<OrganListData>> baseBean) {
                view.hideLoading();
                int code = baseBean.getCode();
                boolean success = baseBean.isSuccess();
                if(code == 0&&success){
                    if (baseBean.getData() != null) {
                        view.showOrganList(baseBean.getData());
                    }
                }else {
                    ToastUtils.showShortToast("获取门店管理列表失败");
                }

            }
        });
    }
}
