/*
 * Drives the evaluation screen. Each request turns the view's loading state on, calls CommentApi,
 * and turns it off in both the success and failure callbacks. Saving clears the view's warnings
 * when the server returns true. Loading warnings opens the warning dialog with the whole response.
 * Uploading images passes the returned URLs to showWarnings. The view is attached in the
 * constructor and reached through getView() in every callback.
 */
package talent.evaluate.presenter;

import androidx.annotation.NonNull;

import talent.evaluate.api.CommentApi;
import talk.contract.TalkWarningView;
import app.net.request.ApiCallback;
import app.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.CommentInfo;
import com.teltevex.talentservice.bean.UploadFileBean;
import com.teltevex.talentservice.bean.WanningBean;

import app.ui.base2.BasePresenter;

import java.util.List;

/**
 * 评价提交
 *
 */
public class CommentPresenter extends BasePresenter<TalkWarningView> {

    public CommentApi commentApi;

    public CommentPresenter(TalkWarningView view) {
        commentApi = new CommentApi();
        attachView(view);
    }

    public void saveComment(CommentInfo commentInfo) {
        setLoading(true);
        commentApi.saveComment(commentInfo, new ApiCallback<BaseBean<Boolean>>() {
            @Override
            public void onFailure(Exception e) {
                setLoading(false);
                ToastUtils.showShortToast("评价提交失败，请重新提交");
            }

            @Override
            public void onSuccess(@NonNull BaseBean<Boolean> response) {
                setLoading(false);
                // Only a true data value clears the warnings. False leaves the screen as it is
                // with no message, and a null value throws when it is unboxed.
                if(response.getData())
                    getView().clearWarnings();
            }
        });
    }

    //获取预警信息
    public void loadWarnInfos() {
        setLoading(true);
        commentApi.loadWarnInfos(new ApiCallback<WanningBean>() {
            @Override
            public void onSuccess(@NonNull WanningBean response) {                         //成功
                // A response that arrives but is not marked successful just ends the loading
                // state, with no dialog and no message.
                if (response.isSuccess()) {
                    getView().showWarningDialog(response);
                }
                setLoading(false);
            }

            @Override
            public void onFailure(Exception e) {
                setLoading(false);
            }
        });
    }

    /**
     * Loading is shown and hidden through the attached view, so every call needs the view
     * attached.
     */
    public void setLoading(boolean loading) {
        if(loading) getView().showLoading();
        else getView().hideLoading();
    }

    //提交图片
    public void uploadImages(List<LocalMedia> selectLists) {
        setLoading(true);
        commentApi.uploadImages(selectLists, new ApiCallback<UploadFileBean>() {
            @Override
            public void onSuccess(@NonNull UploadFileBean response) {                         //成功
                // On a failed upload status no URLs reach the view and no message is shown, unlike
                // a transport failure, which shows a toast.
                if(response.isSuccess()) {
                    List<String> urls = response.getData();
                    getView().showWarnings(urls);
                }
                setLoading(false);
            }

            @Override
            public void onFailure(Exception e) {
                setLoading(false);
                ToastUtils.showShortToast("图片上传失败，请重新提交");
            }
        });
    }
}
