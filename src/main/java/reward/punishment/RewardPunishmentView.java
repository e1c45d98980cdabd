/*
 * Screen contract driven by RewardPunishmentPresenter: loading, messages and save success.
 */
package reward.punishment;

import app.ui.base2.MvpView;

public interface RewardPunishmentView extends MvpView {

    void onSaveSuccess();

    void showMessage(String msg);

    void showLoading();

    void hideLoading();

}
