/*
 * Screen contract for editing staff: loading state, toasts, the fetched detail and a save-success
 * signal, all driven by StaffEditPresenter.
 */
package e.i.a.b.n.staff;

import com.teltevex.talentservice.bean.StaffDetailBean;

import app.ui.base2.MvpView;

public interface StaffEditView extends MvpView {
    void showLoading();
    void showToast(String message);
    void hideLoading();
    void onSaveSuccess();

    void showStaffDetail(StaffDetailBean staffDetailBeans);
}
