/*
 * Receiver of template search results: the whole list bean, or one error text.
 */
package galdevel;

import app.ui.base2.MvpView;
import com.teltevex.talentservice.bean.GaldeVelListBean;

public interface GaldeVelView extends MvpView {

    void showError(String message);

    void showTemplates(GaldeVelListBean data);

}
