/*
 * Checks a comment's complaint text and submits it through CommentApi, reporting progress to the
 * CommentView attached in the constructor. Loading is shown just before the request, and both
 * callbacks hide it before anything else reaches the view.
 */
package app.comment.mvp;

import android.text.TextUtils;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import app.util.ToastUtils;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.CommentInfo;

/**
 * 投诉建议 Presenter
 */
public class CommentPresenter extends BasePresenter<CommentView> {
    public CommentApi commentApi;

    public CommentPresenter(CommentView view) {
        attachView(view);
        this.commentApi = new CommentApi();
    }

    /**
     * 提交评价投诉
     * @param commentInfo 评价信息
     */
    public void submitComment(CommentInfo commentInfo) {
        // 验证输入
        if (TextUtils.isEmpty(commentInfo.getComplainInfo())) {
            // TextUtils.isEmpty is also true for null, so missing or empty complaint text ends
            // here with a toast: no request is sent and loading is never shown.
            ToastUtils.showShortToast("投诉信息不能为空");
            return;
        }


        view.showLoading();
        commentApi.saveComment(commentInfo, new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showError("缴费记账失败");
            }

            @Override
            public void onSuccess(BaseBean response) {
                view.hideLoading();
                // A response that arrives but fails isSuccess passes the server's own message to
                // the view.
                if (response.isSuccess()) {
                    view.onSaveSuccess();
                } else {
                    view.showError(response.getMessage());
                }
            }
        });
    }


}
