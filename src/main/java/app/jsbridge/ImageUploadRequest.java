/*
 * Sends a list of picked media files through ApiRequest's multi-file upload and returns the stored
 * paths through the callback.
 */
package app.jsbridge;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.BaseBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.util.List;

public class ImageUploadRequest {
    public void uploadImages(List<LocalMedia> imageList,
                             ApiCallback<BaseBean<List<String>>> callback) {
        // 上传多张图片
        ApiRequest.uploadImages(imageList, callback);
    }
}
