/*
 * Callbacks that CustomerPresenter drives for the customer screen: the list, the per-status counts
 * and the work types, plus save outcomes for follow records.
 */
package belreria.customer.view;

import com.teltevex.talentservice.bean.CustomerListBean;
import com.teltevex.talentservice.bean.CustomerNumBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import java.util.List;

import app.ui.base2.MvpView;

public interface CustomerView extends MvpView {
    /**
     * 显示
     *
     */
    void showCustomerList(CustomerListBean listBean);

    void showCustomerCounts(CustomerNumBean counts);

    /**
     * 显示加载中
     */
    void showLoading();

    void showError(String msg);

    void showWorkTypes(List<WorkTypeItemBean> listBean);

    /**
     * 显示保存信息失败
     */
    void showSaveError(String message);

    /**
     * Called only after the server accepts a follow record; a rejected save goes to showSaveError
     * instead.
     */
    void onFollowRecordSaved();
}
