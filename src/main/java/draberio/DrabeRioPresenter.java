/*
 * Requests the history list through DrabeRioApi and forwards the outcome to the attached view. A
 * success flag sends the list, a server failure sends the server's message, and a failed request
 * sends a fixed text.
 */
package draberio;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.DrabeRioListBean;

import java.util.List;

/**
 * Loads the history list into DrabeRioView. No loading state is shown or hidden here.
 */
public class DrabeRioPresenter extends BasePresenter<DrabeRioView> {

    public DrabeRioApi api;

    public DrabeRioPresenter(DrabeRioView view) {
        attachView(view);
        api = new DrabeRioApi();
    }

    /**
     * 获取历史信息列表
     * @param pageNum
     */
    public void loadHistoryList(int pageNum) {
        api.getHistoryList(pageNum, new ApiCallback<BaseBean<List<DrabeRioListBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<DrabeRioListBean>> bean) {
                if (bean.isSuccess()) {
                    // The data is forwarded without a null check, so the view receives the list
                    // exactly as returned.
                    view.showHistoryList(bean.getData());
                } else {
                    view.showError(bean.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.showError("获取奖惩信息列表失败");
            }
        });
    }


}
