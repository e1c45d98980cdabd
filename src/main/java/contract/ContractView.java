/*
 * Callbacks the contract presenter drives: loading on and off, one error text, and the template
 * result once the request succeeds with data.
 */
package contract;

import app.ui.base2.MvpView;
import com.teltevex.talentservice.bean.UseContractTemplateBean;

public interface ContractView extends MvpView {

    void showLoading();

    void showError(String message);

    void hideLoading();

    void showContractTemplate(UseContractTemplateBean data);
}
