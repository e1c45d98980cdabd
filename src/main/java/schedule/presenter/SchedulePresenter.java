/*
 * Loads one page of schedules through ScheduleApi. Loading is shown before the call, and the inner
 * list or an error text goes to ScheduleView.
 */
package schedule.presenter;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.ScheduleInfoListBean;

import schedule.api.ScheduleApi;
import schedule.view.ScheduleView;

public class SchedulePresenter extends BasePresenter<ScheduleView> {

    public ScheduleApi api;

    public SchedulePresenter(ScheduleView view) {
        attachView(view);
        api = new ScheduleApi();
    }

    public void loadSchedule(int pageNum) {
        view.showLoading();
        api.getScheduleList(pageNum, new ApiCallback<BaseBean<ScheduleInfoListBean>>() {
            @Override
            public void onSuccess(BaseBean<ScheduleInfoListBean> bean) {
                // On success hideLoading is not called here, so ending the loading state falls to
                // the view's handling of showSchedules; both error paths hide it before showing
                // the message.
                if (bean.isSuccess()) {
                    // getData() is dereferenced directly, so a successful reply needs a non-null
                    // data body to reach the list.
                    view.showSchedules(bean.getData().getList());
                } else {
                    view.hideLoading();
                    view.showError(bean.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showError("获取档期表失败");
            }
        });
    }
}
