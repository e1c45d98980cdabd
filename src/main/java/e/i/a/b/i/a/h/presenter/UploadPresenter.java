/*
 * Uploads picked images through FileUploader behind a loading indicator and hands the returned
 * URLs to the view. Loading is hidden on both success and failure. Failures are only logged.
 */
package e.i.a.b.i.a.h.presenter;

import android.util.Log;

import app.ui.base2.BasePresenter;
import app.net.request.ApiCallback;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.UploadFileBean;

import e.i.a.b.i.a.h.upload.FileUploader;
import e.i.a.b.i.a.h.view.UploadView;

import java.util.List;

public class UploadPresenter extends BasePresenter<UploadView> {

  public FileUploader fileUploader = new FileUploader();

  public void uploadImages(List<LocalMedia> images) {
    view.showLoading();
    fileUploader.uploadFiles(images, new ApiCallback<UploadFileBean>() {

      @Override
      public void onFailure(Exception e) {
        view.hideLoading();
        // String.valueOf turns a null exception message into the text "null", so Log.e always gets
        // a string.
        Log.e("上传失败****", String.valueOf(e.getMessage()));
      }

      @Override
      public void onSuccess(UploadFileBean uploadFileBean) {
        view.hideLoading();
        Log.e("上传成功****", uploadFileBean.getMessage());
        // A non-success response still hides loading but never calls showUploadResult, so the view
        // receives no result.
        if (uploadFileBean.isSuccess()) {
          List<String> imageUrls = uploadFileBean.getData();
          getView().showUploadResult(imageUrls);
        }
      }
    });
  }
}
