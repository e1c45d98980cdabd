/*
 * Receiver of schedule results: loading on and off, the page's schedule items, or one error text.
 */
package schedule.view;

import app.ui.base2.MvpView;
import com.teltevex.talentservice.bean.ScheduleListBean;

import java.util.List;

public interface ScheduleView extends MvpView {

    void showLoading();

    void showSchedules(List<ScheduleListBean> beanList);

    void showError(String message);

    void hideLoading();

}
