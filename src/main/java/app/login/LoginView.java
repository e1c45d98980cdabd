/*
 * Login screen contract: the presenter reads the phone, the password and the agreement box from
 * it, and drives loading, lists and navigation through it.
 */
package app.login;

import com.teltevex.talentservice.bean.OrganListData;

import java.util.List;

import app.ui.base2.MvpView;

public interface LoginView extends MvpView {
    void navigateHome();

    void showLoading();

    void hideLoading();

    void showStores(List<OrganListData> bean);

    boolean isAgreementChecked();

    void showOrgans(List<OrganListData> data);

    String getPhone();

    void navigateToStores();

    String getPassword();
}
