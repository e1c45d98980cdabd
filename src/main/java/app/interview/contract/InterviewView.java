/*
 * Callbacks for an interview room screen: room details, the outcome of disbanding a room, and a
 * refused details load.
 */
package app.interview.contract;

import com.teltevex.talentservice.bean.InterViewInfoBean;

import app.ui.base2.MvpView;

public interface InterviewView extends MvpView {
    void showInterviewInfo(InterViewInfoBean data);

    void onDisbandSuccess();

    void onDisbandFailed();

    void onInfoFailed();
}
