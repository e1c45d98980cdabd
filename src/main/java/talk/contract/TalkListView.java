/*
 * Talk list screen contract: an empty state, or the whole response wrapper holding a TalkListBean.
 */
package talk.contract;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.TalkListBean;

import app.ui.base2.MvpView;

public interface TalkListView extends TalkBaseView, MvpView {

    void showEmptyState();

    void showTalkList(BaseBean<TalkListBean> baseBean);
}
