package app.common;

import app.ui.base2.BasePresenter;

/**
 * Binds BasePresenter to Object, so any object can be attached as its view. It adds no behaviour
 * of its own.
 */
public class DefaultPresenter extends BasePresenter<Object> {
}
