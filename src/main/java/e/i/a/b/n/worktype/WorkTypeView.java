/*
 * Screen contract for work types: show the loaded list, end loading, and react to a successful
 * save.
 */
package e.i.a.b.n.worktype;

import com.teltevex.talentservice.bean.WorkTypeItemBean;

import java.util.List;

import app.ui.base2.MvpView;

public interface WorkTypeView extends MvpView {
    void showWorkTypes(List<WorkTypeItemBean> workTypes);
    void hideLoading();
    void onSaveSuccess();
}
