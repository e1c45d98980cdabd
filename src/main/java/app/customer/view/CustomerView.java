/*
 * Callbacks through which the customer presenter shows loading, errors and a successful save.
 */
package app.customer.view;

import app.ui.base2.MvpView;

public interface CustomerView extends MvpView {
    void showLoading();

    void showError(String msg);

    void onSaveSuccess();
}
