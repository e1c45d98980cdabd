/*
 * Runs four independent asynchronous jobs for one MediaUploadView: recognising an ID card, getting
 * upload details for a video, checking text, and uploading images. Each method delegates to one
 * UploadRequest call and turns the response into a view call or a toast. Only ID card recognition
 * shows and hides a loading state. The other three jobs report progress only through their result
 * callbacks, so the calls can run in any order and may overlap.
 */
package app.jsbridge;

import android.widget.PopupWindow;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.IdCardDiscernResponseBean;
import com.teltevex.talentservice.bean.UploadVideoBean;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class MediaUploadPresenter extends BasePresenter<MediaUploadView> {
    /**
     * Created once in the constructor and reused by every method.
     */
    public UploadRequest request;

    public MediaUploadPresenter(MediaUploadView view) {
        attachView(view);
        request = new UploadRequest();
    }

    public void recognizeIdCard(String frontImage) {
        HashMap<String, String> params = new HashMap<>();
        // The image string is sent under the key "front" as the JSON body.
        params.put("front", frontImage);

        // Loading starts before the call, and both callbacks call hideLoading first so the
        // indicator closes on success, server error and network failure alike.
        view.showLoading();
        request.recognizeIdCard(params, new ApiCallback<BaseBean<IdCardDiscernResponseBean>>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                ToastUtils.showShortToast("身份证识别失败");
            }

            @Override
            public void onSuccess(BaseBean<IdCardDiscernResponseBean> bean) {
                view.hideLoading();
                if (bean.isSuccess()) {
                    view.showIdCardResult(bean.getData());
                } else {
                    // Server-side errors for recognition go to a toast, not to the view's error
                    // method.
                    ToastUtils.showShortToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * The local path is not sent to the server. It is captured by the callback and written into
     * the returned upload info, so the view receives the server's upload details and the local
     * file together.
     */
    public void uploadVideo(String videoName, String videoPath) {
        // 获取视频上传信息，回调时带上本地视频路径
        request.requestUploadVideo(videoName, new ApiCallback<BaseBean<UploadVideoBean>>() {
            @Override
            public void onSuccess(BaseBean<UploadVideoBean> bean) {
                if (bean.isSuccess()) {
                    UploadVideoBean uploadInfo = bean.getData();
                    uploadInfo.setVideoPath(videoPath);
                    view.showVideoUploaded(uploadInfo);
                } else {
                    view.showVideoError(bean.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.showVideoError("视频上传失败");
            }
        });
    }

    /**
     * The popup is not used here. It is handed back on a pass, together with the checked text, so
     * the view can finish with the same popup that started the check.
     */
    public void checkText(String text, PopupWindow popupWindow) {
        request.checkText(text, new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.isSuccess()) {
                    view.showCheckTextPassed(text, popupWindow);
                } else {
                    view.showCheckTextError(bean.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.showCheckTextError("文本检测失败");
            }
        });
    }

    /**
     * Same flow as ImageUploadPresenter.uploadImages: a success with data is joined into one
     * string, so ["a","b"] becomes "a,b" and an empty list becomes "".
     */
    public void uploadImages(List<LocalMedia> imageList) {
        request.uploadImages(imageList, new ApiCallback<BaseBean<List<String>>>() {
            @Override
            public void onFailure(Exception e) {
                ToastUtils.showShortToast("图片上传失败，请重新提交");
            }

            @Override
            public void onSuccess(BaseBean<List<String>> bean) {
                // A success flag with null data is treated as an error and goes to showError with
                // the server's message.
                if (bean.isSuccess() && bean.getData() != null) {
                    List<String> map = bean.getData();
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < map.size(); i++) {
                        buffer.append(map.get(i));
                        if (i != map.size() - 1) {
                            buffer.append(",");
                        }
                    }

                    view.showImagePaths(buffer.toString());
                } else {
                    view.showError(bean.getMessage());
                }
            }
        });
    }
}
