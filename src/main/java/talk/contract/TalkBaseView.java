/*
 * Shared loading contract that both talk screen views extend.
 */
package talk.contract;

import app.ui.base2.MvpView;

public interface TalkBaseView extends MvpView {

    void showLoading();

    void hideLoading();

}
