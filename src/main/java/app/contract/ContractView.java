/*
 * Callbacks ContractPresenter uses to report loading, errors, contract details, deletion, a
 * signing URL and the result of applying a template; isWeChat is echoed from the presenter's
 * caller.
 */
package app.contract;

import com.teltevex.talentservice.bean.CheckContractDetailBean;
import com.teltevex.talentservice.bean.UseContractTemplateBean;

import app.ui.base2.MvpView;

public interface ContractView extends MvpView {

    void showLoading();

    void hideLoading();

    void showError(String msg);

    void showContractDetail(CheckContractDetailBean data, boolean isWeChat);

    void onContractDeleted(boolean isWeChat);

    void showSignUrl(String url);

    void showTemplate(UseContractTemplateBean bean);
}
