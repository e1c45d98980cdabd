/*
 * Forwards an image list and its callback unchanged to ApiRequest.uploadImages, giving presenters
 * an instance they can hold as a field.
 */
package e.i.a.b.i.a.h.upload;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.UploadFileBean;

import java.util.List;

public class FileUploader {

  public void uploadFiles(List<LocalMedia> files, ApiCallback<UploadFileBean> callback) {
    ApiRequest.uploadImages(files, callback);
  }
}
