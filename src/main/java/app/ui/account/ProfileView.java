/*
 * Callbacks that ProfilePresenter uses to report loading state, errors and the results of image,
 * avatar and nickname updates.
 */
package app.ui.account;

import app.ui.base2.MvpView;

public interface ProfileView extends MvpView {
    void showImageUploaded(String imageUrl);

    void onNicknameUpdated();

    void showLoading();

    void showError(String msg);

    void hideLoading();

    void showHeadImage(String headImage);
}
