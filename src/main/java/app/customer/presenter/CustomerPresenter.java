/*
 * Runs the save-customer flow for a CustomerView screen. The constructor attaches the view and
 * creates the API object, and both are used later by saveCustomer. saveCustomer shows loading,
 * posts the request and reports the outcome back through the view.
 */
package app.customer.presenter;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.requestbean.AddCustomerBean;

import app.customer.request.CustomerApi;
import app.customer.view.CustomerView;
import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;

public class CustomerPresenter extends BasePresenter<CustomerView> {

    public CustomerApi customerApi;

    public CustomerPresenter(CustomerView customerView) {
        attachView(customerView);
        customerApi = new CustomerApi();
    }

    public void saveCustomer(AddCustomerBean customerRequest) {
        view.showLoading();
        // A transport failure shows a fixed message, while a response whose isSuccess is false
        // shows the server's own message.
        customerApi.saveCustomer(customerRequest, new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                view.showError("保存客户失败");
            }

            @Override
            public void onSuccess(BaseBean data) {
                if (data.isSuccess()) {
                    view.onSaveSuccess();
                } else {
                    view.showError(data.getMessage());
                }
            }
        });


    }
}
