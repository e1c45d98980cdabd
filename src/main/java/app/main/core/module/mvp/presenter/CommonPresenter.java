/*
 * Presenter for any PresenterView, which it passes to the inherited attachView as soon as it is
 * constructed.
 */
package app.main.core.module.mvp.presenter;

import app.contract2.PresenterView;
import app.ui.base2.BasePresenter;

/**
 * MVP，presenter实现类
 */
public class CommonPresenter extends BasePresenter<PresenterView> {
    public CommonPresenter(PresenterView view) {
        attachView(view);
    }
}
