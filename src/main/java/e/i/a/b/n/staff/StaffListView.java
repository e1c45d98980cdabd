/*
 * Screen contract for the staff list: loading state, toast messages and showing the fetched rows.
 */
package e.i.a.b.n.staff;

import com.teltevex.talentservice.bean.StaffListItemBean;

import java.util.List;

import app.ui.base2.MvpView;

public interface StaffListView extends MvpView {
    void showLoading();
    void showToast(String message);
    void hideLoading();

    void showStaffList(List<StaffListItemBean> staffListItemBeans);
}
