/*
 * Drives the interview list screen. Each request shows loading, calls TalkApi, and hides loading
 * in both callbacks. A successful load hands the whole response to the view. A successful delete
 * shows a toast and then the view's empty state.
 */
package talent.evaluate.presenter;

import androidx.annotation.NonNull;

import talent.evaluate.api.TalkApi;
import talk.contract.TalkListView;
import app.net.request.ApiCallback;
import app.util.ToastUtils;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.TalkListBean;

import app.ui.base2.BasePresenter;

import java.util.Map;

/**
 * 访谈列表
 *
 */
public class TalkPresenter extends BasePresenter<TalkListView> {

    public TalkApi talkApi;

    public TalkPresenter(TalkListView view) {
        talkApi = new TalkApi();
        attachView(view);
    }

    public void deleteComment(int commentId) {
        setLoading(true);
        talkApi.deleteComment(commentId, new ApiCallback<BaseBean<String>>() {
            @Override
            public void onSuccess(@NonNull BaseBean<String> response) {                         //成功
                // Loading is hidden before the status check, so a response that is not marked
                // successful still ends the spinner.
                setLoading(false);
                if (response.isSuccess()) {
                    ToastUtils.showShortToast("删除评价成功！");
                    // The view's empty state is shown after every successful deletion, whatever is
                    // left in the list.
                    getView().showEmptyState();
                }
            }

            @Override
            public void onFailure(Exception e) {
                setLoading(false);
            }
        });
    }

    //获取家政员访谈信息
    public void loadTalkList(Map<String, String> map) {
        setLoading(true);
        talkApi.loadTalkList(map, new ApiCallback<BaseBean<TalkListBean>>() {
            @Override
            public void onSuccess(@NonNull BaseBean<TalkListBean> response) {                         //成功
                setLoading(false);
                if (response.isSuccess()) {
                    // The whole BaseBean is passed on, so the view unwraps the list itself.
                    getView().showTalkList(response);
                }
            }

            @Override
            public void onFailure(Exception e) {
                setLoading(false);
            }
        });
    }

    /**
     * Same mapping as in CommentPresenter: true shows and false hides loading on the attached
     * view.
     */
    public void setLoading(boolean loading) {
        if(loading) getView().showLoading();
        else getView().hideLoading();
    }
}
