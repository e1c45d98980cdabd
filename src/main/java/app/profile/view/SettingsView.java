/*
 * Settings screen view contract with no methods beyond MvpView.
 */
package app.profile.view;

import app.ui.base2.MvpView;

public interface SettingsView extends MvpView {
}
