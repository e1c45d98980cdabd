/*
 * Callbacks the contract presenter uses to show progress, messages and a completed save.
 */
package app.contract.ui;

import app.ui.base2.MvpView;

public interface ContractView extends MvpView {
    void showLoading();

    void showMessage(String message);

    void hideLoading();

    void onContractSaved();
}
