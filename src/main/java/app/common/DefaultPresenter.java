package app.common;

import app.ui.base2.BasePresenter;
import app.ui.base2.MvpView;

/**
 * Binds BasePresenter to MvpView, so any view can be attached. It adds no behaviour of its own.
 */
public class DefaultPresenter extends BasePresenter<MvpView> {
}
