/*
 * Callbacks driven by PasswordPresenter: loading is toggled around each request, followed by
 * either one outcome or an error message.
 */
package auth.password;

import app.ui.base2.MvpView;

public interface PasswordView extends MvpView {
    void showLoading();
    void hideLoading();

    void onCodeSent();
    void onResetSuccess();

    void showError(String err);
}
