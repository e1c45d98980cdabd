/*
 * Screen callbacks for one page of templates, or an error message.
 */
package app.contract.template;

import com.teltevex.talentservice.bean.GaldeVelListBean;

import app.ui.base2.MvpView;

public interface TemplateView extends MvpView {
    void showError(String errorMsg);
    void showTemplates(GaldeVelListBean templates);
}
