/*
 * Profile screen view contract with no methods beyond MvpView.
 */
package app.profile.view;

import app.ui.base2.MvpView;

public interface ProfileView extends MvpView {

}
