/*
 * Screen callbacks driven by CustomerPresenter: the loading indicator, detail display, and
 * deletion and follow-save results, with follow-save errors kept apart from general errors.
 */
package app.view;

import com.teltevex.talentservice.bean.CustomerDetailBean;

import app.ui.base2.MvpView;

public interface CustomerView extends MvpView {
    void showCustomerDetail(CustomerDetailBean detail);
    void onCustomerDeleted();
    void onFollowSaved();
    void showError(String msg);
    void showFollowError(String msg);
    void showLoading();
    void hideLoading();
}
