/*
 * Callbacks that UploadPresenter uses to toggle loading and deliver the uploaded image URLs.
 */
package e.i.a.b.i.a.h.view;

import app.ui.base2.MvpView;

import java.util.List;

public interface UploadView extends MvpView {

  void hideLoading();

  void showUploadResult(List<String> images);

  void showLoading();
}
