/*
 * Callbacks the presenter makes into the AlveTix screen: loading, messages, H5 URL, apply success
 * and list pages.
 */
package alvetix.view;

import com.teltevex.talentservice.bean.AlveTixListBean;

import app.ui.base2.MvpView;

public interface AlveTixView extends MvpView {

    void showH5Url(String result);

    void showLoading();

    void showMessage(String msg);

    void hideLoading();

    void onApplySuccess();

    void showAlveTixList(AlveTixListBean alveTixListBean);


}
