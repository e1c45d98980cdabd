/*
 * Callbacks the presenter drives: a loading signal before each request, a toast for any failure,
 * and one result method per operation.
 */
package app.belreria.ui;

import com.teltevex.talentservice.bean.HouseHolderDetailBean;

import app.ui.base2.MvpView;

public interface BelreriaView extends MvpView {
    void showToast(String message);

    void showDetail(HouseHolderDetailBean bean);

    void showSnapshot(HouseHolderDetailBean bean);

    void setCollected(boolean isCollected);

    void onWorkStatusUpdated();

    void onDeleteSuccess();

    void showLoading();
}
