/*
 * Marker view type that adds nothing to MvpView; it is used by the non-generic BasePresenter.
 */
package app.ui.base;

import app.ui.base2.MvpView;

public interface BaseView extends MvpView {
}
