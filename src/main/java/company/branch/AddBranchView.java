/*
 * Callbacks the add-store presenter drives: loading state, error text and the success notice.
 */
package company.branch;

import app.ui.base2.MvpView;

public interface AddBranchView extends MvpView {

    void showLoading();

    void hideLoading();

    void showError(String msg);

    void onBranchAdded();
}
