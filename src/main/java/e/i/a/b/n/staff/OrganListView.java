/*
 * Callbacks that OrganListPresenter drives: end the loading state, then show the fetched branch
 * list.
 */
package e.i.a.b.n.staff;

import com.teltevex.talentservice.bean.OrganListData;

import java.util.List;

import app.ui.base2.MvpView;

public interface OrganListView extends MvpView {
    void hideLoading();

    void showOrganList(List<OrganListData> data);
}
