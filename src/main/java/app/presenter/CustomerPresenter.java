/*
 * Connects CustomerView to two APIs: this package's CustomerApi handles delete and detail, and a
 * CustomerApi from another package saves follow records. Each action first asks the view to show
 * loading, then sends the request. The callbacks turn a successful BaseBean into a view call and a
 * failed one into an error with the server message or a fixed text. The view is attached in the
 * constructor, before any request.
 */
package app.presenter;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.CustomerDetailBean;
import com.teltevex.talentservice.bean.requestbean.SaveFollowRecord;

import app.data.api.CustomerApi;
import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import app.view.CustomerView;

public class CustomerPresenter extends BasePresenter<CustomerView> {

    public CustomerApi customerApi;
    /**
     * A different CustomerApi class, used here only for saveFollowRecord.
     */
    public belreria.customer.api.CustomerApi followRecordApi;

    public CustomerPresenter(CustomerView view) {
        attachView(view);
        customerApi = new CustomerApi();
        followRecordApi = new belreria.customer.api.CustomerApi();
    }

    public void deleteCustomer(String id) {
        view.showLoading();
        customerApi.deleteCustomer(id, new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showError("删除客户失败");
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // Success tells the view the customer was removed. An unsuccessful reply shows the
                // server message through the general error path.
                if (bean.isSuccess()) {
                    view.onCustomerDeleted();
                } else {
                    view.showError(bean.getMessage());
                }
            }
        });
    }

    public void loadCustomerDetail(String id) {
        view.showLoading();
        customerApi.getCustomerById(id, new ApiCallback<BaseBean<CustomerDetailBean>>() {
            @Override
            public void onFailure(Exception e) {
                view.showError("获取客户详情失败");
            }

            @Override
            public void onSuccess(BaseBean<CustomerDetailBean> bean) {
                if (bean.isSuccess()) {
                    view.showCustomerDetail(bean.getData());
                } else {
                    view.showError(bean.getMessage());
                }
            }
        });
    }

    /**
     * Follow-record errors go to showFollowError, not showError, so the screen can report them
     * apart from detail and delete errors.
     */
    public void saveFollowRecord(SaveFollowRecord record) {
        view.showLoading();
        followRecordApi.saveFollowRecord(record, new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                view.showFollowError("保存跟进信息失败");
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.isSuccess()) {
                    view.onFollowSaved();
                } else {
                    view.showFollowError(bean.getMessage());
                }
            }
        });
    }
}
