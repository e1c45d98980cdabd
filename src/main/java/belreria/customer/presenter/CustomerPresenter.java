/*
 * Connects CustomerView to CustomerApi: each load or save method starts one request, and its
 * anonymous callback turns the reply into a single view call. Transport failures and replies whose
 * BaseBean reports no success both go to the view, except for the counts request, which reports
 * problems as short toasts instead. The view is attached in the constructor, so the callbacks
 * reach it through the inherited view field.
 */
package belreria.customer.presenter;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.CustomerListBean;
import com.teltevex.talentservice.bean.CustomerNumBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.bean.requestbean.SaveFollowRecord;

import app.net.request.ApiCallback;
import app.util.ToastUtils;
import app.ui.base2.BasePresenter;

import belreria.customer.api.CustomerApi;
import belreria.customer.view.CustomerView;

import java.util.HashMap;
import java.util.List;

public class CustomerPresenter extends BasePresenter<CustomerView> {

    private CustomerApi api;

    public CustomerPresenter(CustomerView view) {
        attachView(view);
        api = new CustomerApi();
    }

    /**
     * Shows the loading state first. On success the page of results from getData goes to
     * showCustomerList; otherwise the server message, or a fixed failure text, goes to showError.
     */
    public void loadCustomers(HashMap<String, String> map, String pageNum) {
        view.showLoading();
        api.searchCustomers(map,pageNum, new ApiCallback<BaseBean<CustomerListBean>>() {
            @Override
            public void onFailure(Exception e) {
                view.showError("获取客户列表失败");
            }

            @Override
            public void onSuccess(BaseBean<CustomerListBean> customerListBeanBaseBean) {
                if (customerListBeanBaseBean.isSuccess()) {
                    view.showCustomerList(customerListBeanBaseBean.getData());
                } else {
                    view.showError(customerListBeanBaseBean.getMessage());
                }
            }
        });
    }

    /**
     * Unlike the other loads, this one never calls showLoading or showError; only a successful
     * reply reaches the view.
     */
    public void loadCustomerCounts() {
        api.findPhoneNum(new ApiCallback<BaseBean<CustomerNumBean>>() {
            @Override
            public void onFailure(Exception e) {
                ToastUtils.showShortToast("查询各个状态的客户的数量失败");
            }

            @Override
            public void onSuccess(BaseBean<CustomerNumBean> bean) {
                if (bean.isSuccess()) {
                    view.showCustomerCounts(bean.getData());
                } else {
                    ToastUtils.showShortToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * Work types arrive as a list inside the envelope and are handed over as is; failures share
     * showError with the customer list.
     */
    public void loadWorkTypes() {
        view.showLoading();
        api.getWorkTypes(new ApiCallback<BaseBean<List<WorkTypeItemBean>>>() {
            @Override
            public void onFailure(Exception e) {
                view.showError("获取家政员工作类别失败");
            }

            @Override
            public void onSuccess(BaseBean<List<WorkTypeItemBean>> listBaseBean) {
                if (listBaseBean.isSuccess()) {
                    view.showWorkTypes(listBaseBean.getData());
                } else {
                    view.showError(listBaseBean.getMessage());
                }
            }
        });
    }

    /**
     * 保存客户的跟进记录
     */
    public void saveFollowRecord(SaveFollowRecord req) {
        // A rejected save goes to showSaveError with the server message, kept apart from
        // showError, which is used here only when the request itself fails.
        view.showLoading();
        api.saveFollowRecord(req, new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                view.showError("保存跟进信息失败");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.isSuccess()) {
                    view.onFollowRecordSaved();
                } else {
                    view.showSaveError(baseBean.getMessage());
                }
            }
        });
    }

}
