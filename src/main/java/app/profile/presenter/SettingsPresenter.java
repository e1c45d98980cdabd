/*
 * Presenter that only attaches its settings view and has no further behavior.
 */
package app.profile.presenter;

import app.ui.base2.BasePresenter;
import app.profile.view.SettingsView;

public class SettingsPresenter extends BasePresenter<SettingsView> {

    public SettingsPresenter(SettingsView mvpView) {
        attachView(mvpView);
    }
}
