/*
 * Callbacks CommentPresenter drives around one submission: loading, success and error.
 */
package app.comment.mvp;

import app.ui.base2.MvpView;

/**
 * 投诉建议视图接口类
 */
public interface CommentView extends MvpView {

    void showLoading();

    void hideLoading();

    void onSaveSuccess();

    void showError(String message);


}
