/*
 * Callbacks that ResetPasswordPresenter uses for its loading state and for a successful reset or
 * code sending.
 */
package app.ui.account;

import app.ui.base2.MvpView;

public interface ResetPasswordView extends MvpView {
    void onPasswordReset();

    void showLoading();

    void hideLoading();

    void onAuthCodeSent();
}
