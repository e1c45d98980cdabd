/*
 * Targets that HomePresenter fills, one per home-screen section; the presenter calls each only on
 * a successful response, and showPurchaseStatus receives the whole response bean.
 */
package home.view;

import app.ui.base2.MvpView;

import com.teltevex.talentservice.bean.BannerListData;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.HomeLatestDataBean;
import com.teltevex.talentservice.bean.HomeLatestMsgDataBean;

import java.util.List;

public interface HomeView extends MvpView {
    void showBanners(List<BannerListData> banners);
    void showLatestMsg(HomeLatestMsgDataBean msgData);
    void showLatestData(HomeLatestDataBean data);
    void showAlveTixStatus(Integer status);

    void showPurchaseStatus(BaseBean bean);
}
