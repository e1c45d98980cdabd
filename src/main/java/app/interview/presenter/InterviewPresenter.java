/*
 * Drives the interview room screen by disbanding a room or loading room details through the model,
 * then reporting each outcome to the view. For both calls, a reply whose success flag is false
 * notifies the view and toasts the server's message. A request failure takes a different path per
 * call: disbanding tells the view, while loading details only shows a toast.
 */
package app.interview.presenter;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.InterViewInfoBean;

import app.interview.contract.InterviewView;
import app.interview.model.InterviewRoomModel;
import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import app.util.ToastUtils;

public class InterviewPresenter extends BasePresenter<InterviewView> {
    public InterviewRoomModel model;

    public InterviewPresenter(InterviewView view) {
        attachView(view);
        model = new InterviewRoomModel();
    }

    public void disbandRoom(String roomId) {
        model.disbandInterviewRoom(roomId, new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                // A request failure only notifies the view; no toast is shown here, unlike the
                // refused-reply branch below.
                view.onDisbandFailed();
            }

            @Override
            public void onSuccess(BaseBean response) {
                if (response.isSuccess()) {
                    view.onDisbandSuccess();
                } else {
                    view.onDisbandFailed();
                    ToastUtils.showShortToast(response.getMessage());
                }
            }
        });
    }

    public void loadInterviewInfo() {
        model.fetchInterviewInfo(null, new ApiCallback<BaseBean<InterViewInfoBean>>() {
            @Override
            public void onFailure(Exception e) {
                // On a request failure the view gets no callback, only a toast, so onInfoFailed
                // fires just for replies the server refuses.
                ToastUtils.showShortToast("获取远程面试房间失败");
            }

            @Override
            public void onSuccess(BaseBean<InterViewInfoBean> response) {
                if (response.isSuccess()) {
                    view.showInterviewInfo(response.getData());
                } else {
                    view.onInfoFailed();
                    ToastUtils.showShortToast(response.getMessage());
                }
            }
        });
    }

}
