/*
 * Callbacks for the four media jobs in MediaUploadPresenter. Only ID card recognition uses
 * showLoading and hideLoading, and text checks have their own error callback.
 */
package app.jsbridge;

import android.widget.PopupWindow;

import com.teltevex.talentservice.bean.IdCardDiscernResponseBean;
import com.teltevex.talentservice.bean.UploadVideoBean;

import app.ui.base2.MvpView;

public interface MediaUploadView extends MvpView {

    void showVideoUploaded(UploadVideoBean uploadVideoBean);

    void showVideoError(String message);

    /**
     * Receives the text that passed together with the popup that was passed into checkText.
     */
    void showCheckTextPassed(String text, PopupWindow popupWindow);

    void showLoading();

    void showIdCardResult(IdCardDiscernResponseBean data);

    /**
     * Receives the stored image paths joined with commas.
     */
    void showImagePaths(String path);

    void showCheckTextError(String message);

    void showError(String message);

    void hideLoading();
}
