/*
 * Uploads a list of picked media files and turns the returned list of stored paths into one
 * comma-separated string for the view. ImageUploadRequest hands the list to
 * ApiRequest.uploadImages. A transport failure only shows a toast and does not notify the view.
 */
package app.jsbridge;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.BaseBean;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import app.util.ToastUtils;

import java.util.List;

public class ImageUploadPresenter extends BasePresenter<ImageUploadView> {

    public ImageUploadRequest request;

    public ImageUploadPresenter(ImageUploadView view) {
        attachView(view);
        request = new ImageUploadRequest();
    }

    public void uploadImages(List<LocalMedia> imageList) {
        request.uploadImages(imageList, new ApiCallback<BaseBean<List<String>>>() {
            @Override
            public void onFailure(Exception e) {
                ToastUtils.showShortToast("图片上传失败，请重新提交");
            }

            @Override
            public void onSuccess(BaseBean<List<String>> bean) {
                // Both the success flag and non-null data are required. Any other response goes to
                // showError with whatever message the server sent.
                if (bean.isSuccess() && bean.getData() != null) {
                    List<String> map = bean.getData();
                    // The loop adds a comma only between entries: ["a","b","c"] becomes "a,b,c",
                    // and an empty list produces "" and still reaches showImagePaths.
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
