/*
 * Callbacks DrabeRioPresenter uses to deliver the history list, the detail record or an error
 * message to the screen.
 */
package app.contract.stock;

import com.teltevex.talentservice.bean.DrabeRioDetailBean;
import com.teltevex.talentservice.bean.DrabeRioListBean;

import java.util.List;

import app.ui.base2.MvpView;

public interface DrabeRioView extends MvpView {
    void showError(String errorMsg);

    void showStockList(List<DrabeRioListBean> histories);

    void showStockDetail(DrabeRioDetailBean stock);
}
