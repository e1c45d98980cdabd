/*
 * Presenter that only attaches its view when constructed; it issues no requests.
 */
package draberio;

import app.ui.base2.BasePresenter;

public class DrabeRioBasePresenter extends BasePresenter<DrabeRioBaseView> {

    public DrabeRioBasePresenter(DrabeRioBaseView view) {
        attachView(view);
    }
}
