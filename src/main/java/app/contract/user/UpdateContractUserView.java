/*
 * Screen callbacks that UpdateContractUserPresenter drives: loading on and off, success, or an
 * error message.
 */
package app.contract.user;

import app.ui.base2.MvpView;

public interface UpdateContractUserView extends MvpView {
    void onUserUpdateSuccess();

    void showLoading();

    void showError(String message);

    void hideLoading();
}
