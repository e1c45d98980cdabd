package app.belreria.identity;

import com.teltevex.talentservice.bean.IdCardDiscernResponseBean;

import app.ui.base2.MvpView;

/**
 * Callbacks that IdentityPresenter uses to control the loading state and to report check,
 * recognition and activation-code results.
 */
public interface IdentityView extends MvpView {

    void onCheckPassed();

    void onActivateCodeSent();

    void showLoading();

    void onDiscernFailed();

    void showError(String error);

    void hideLoading();

    void showDiscernResult(IdCardDiscernResponseBean discernResponseBean);
}
