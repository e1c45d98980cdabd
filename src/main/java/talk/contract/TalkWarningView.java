/*
 * Warning screen contract: show a list of warning strings, show a dialog for one WanningBean, or
 * clear them.
 */
package talk.contract;

import com.teltevex.talentservice.bean.WanningBean;

import java.util.List;

import app.ui.base2.MvpView;

public interface TalkWarningView extends TalkBaseView, MvpView {

    void showWarnings(List<String> list);

    void showWarningDialog(WanningBean wanningBean);

    void clearWarnings();
}
