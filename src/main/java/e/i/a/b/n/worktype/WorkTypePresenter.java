/*
 * Loads and saves work types through WorkTypeApi for a WorkTypeView. In both calls, each callback
 * hides loading first, and a transport failure shows a fixed toast.
 */
package e.i.a.b.n.worktype;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import app.util.ToastUtils;

import java.util.List;

public class WorkTypePresenter extends BasePresenter<WorkTypeView> {
    public WorkTypeApi api = new WorkTypeApi();

    public WorkTypePresenter(WorkTypeView view) {
        this.attachView(view);
    }

    /**
     * The list reaches showWorkTypes only when isSuccess() is true.
     */
    public void loadWorkTypes() {
        api.queryWorkTypeList(new ApiCallback<BaseBean<List<WorkTypeItemBean>>>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                ToastUtils.showShortToast("获取服务项目失败");
            }

            @Override
            public void onSuccess(BaseBean<List<WorkTypeItemBean>> baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    view.showWorkTypes(baseBean.getData());
                }
            }
        });
    }

    /**
     * Sends all of reqList in one request. onSaveSuccess is called only when the response reports
     * success.
     */
    public void saveWorkTypes(List<WorkTypeItemBean> reqList) {
        api.updateWorkType(reqList, new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                ToastUtils.showShortToast("更新服务项目失败");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    view.onSaveSuccess();
                }
            }
        });
    }
}
