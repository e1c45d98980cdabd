/*
 * Callbacks the search presenter drives: loading is shown before each request, then either a
 * result page or an error message.
 */
package belreria.customer.search;

import com.teltevex.talentservice.bean.CustomerListBean;

import app.ui.base2.MvpView;

/**
 * 家政员列表页面逻辑接口
 */
public interface CustomerSearchView extends MvpView {

    /**
     * 家政员列表
     *
     */
    void showCustomerList(CustomerListBean listBean);

    /**
     * 显示加载中
     */
    void showLoading();

    void showError(String msg);
}
