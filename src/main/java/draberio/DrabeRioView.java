/*
 * Receiver of history results: the list on success, or one error text.
 */
package draberio;

import app.ui.base2.MvpView;
import com.teltevex.talentservice.bean.DrabeRioListBean;

import java.util.List;

public interface DrabeRioView extends MvpView {

    void showError(String message);

    void showHistoryList(List<DrabeRioListBean> list);

}
