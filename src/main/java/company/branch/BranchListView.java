/*
 * What the store list presenter needs: hiding the loading state and receiving the loaded
 * OrganListData entries.
 */
package company.branch;

import com.teltevex.talentservice.bean.OrganListData;

import app.ui.base2.MvpView;

import java.util.List;

public interface BranchListView extends MvpView {

    void hideLoading();

    void showBranches(List<OrganListData> branches);
}
