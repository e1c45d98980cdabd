/*
 * Screen callbacks that UpdateContractStatusPresenter drives: loading on and off, success, or an
 * error message.
 */
package app.contract.status;

import app.ui.base2.MvpView;

public interface UpdateContractStatusView extends MvpView {

    void onStatusUpdateSuccess();

    void showLoading();

    void showError(String message);

    void hideLoading();
}
