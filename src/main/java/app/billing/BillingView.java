/*
 * Callbacks BillingPresenter uses to report loading, errors and a saved billing entry.
 */
package app.billing;

import app.ui.base2.MvpView;

public interface BillingView extends MvpView {

    void showLoading();

    void hideLoading();

    void showError(String msg);

    void onBillingSuccess();
}
