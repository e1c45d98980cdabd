/*
 * Presenter that only attaches its profile view and has no further behavior.
 */
package app.profile.presenter;

import app.ui.base2.BasePresenter;
import app.profile.view.ProfileView;

public class ProfilePresenter extends BasePresenter<ProfileView> {

    public ProfilePresenter(ProfileView mvpView) {
        attachView(mvpView);
    }
}
