/*
 * Builds the search filter for the customer search page and hands either the result page or an
 * error to CustomerSearchView through CustomerSearchApi.
 */
package belreria.customer.search;

import android.text.TextUtils;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.CustomerListBean;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;

import java.util.HashMap;

/**
 * 家政员管理列表页面逻辑实现
 */
public class CustomerSearchPresenter extends BasePresenter<CustomerSearchView> {

    private CustomerSearchApi api;

    public CustomerSearchPresenter(CustomerSearchView view) {
        attachView(view);
        api = new CustomerSearchApi();
    }

    public void searchCustomers(int pageNum,String str) {
        view.showLoading();
        HashMap<String, String> map = new HashMap<>();
        // An empty or null search text leaves phoneOrName out entirely, so the request carries
        // only the sort order.
        if(!TextUtils.isEmpty(str)){
            map.put("phoneOrName",str);
        }
        // sortType is sent as the string "1" on every search, whatever the text.
        map.put("sortType","1");
        api.findByPhoneOrName(pageNum,map, new ApiCallback<BaseBean<CustomerListBean>>() {
            @Override
            public void onFailure(Exception e) {
                view.showError("获取家政员列表失败");
            }

            @Override
            public void onSuccess(BaseBean<CustomerListBean> serviceProviderListBeanBaseBean) {
                // A reply that arrives but reports no success shows the server's own message
                // rather than the fixed failure text.
                if (serviceProviderListBeanBaseBean.isSuccess()) {
                    view.showCustomerList(serviceProviderListBeanBaseBean.getData());
                } else {
                    view.showError(serviceProviderListBeanBaseBean.getMessage());
                }
            }
        });
    }
}
