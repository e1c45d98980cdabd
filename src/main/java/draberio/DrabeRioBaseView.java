/*
 * View interface that adds no methods of its own to MvpView.
 */
package draberio;

import app.ui.base2.MvpView;

public interface DrabeRioBaseView extends MvpView {

}
