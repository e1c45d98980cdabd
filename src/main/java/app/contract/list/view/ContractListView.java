/*
 * Callbacks that ContractListPresenter uses to hand contract lists, work-type lists and error text
 * to the screen, plus detachView, which it calls before each contract query.
 */
package app.contract.list.view;

import com.teltevex.talentservice.bean.ContractListBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import java.util.List;

import app.ui.base2.MvpView;

public interface ContractListView extends MvpView {
    void showContractList(ContractListBean data);

    void detachView();

    void showError(String message);

    void showHousekeeperWorkTypes(List<WorkTypeItemBean> workTypes);

    void showCustomerWorkTypes(List<WorkTypeItemBean> workTypes);
}
