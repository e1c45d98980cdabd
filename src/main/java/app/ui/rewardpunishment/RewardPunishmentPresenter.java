/*
 * Connects the reward and punishment view to its model: loadRewardPunishments asks the model for a
 * page and turns the response into either a showList or a showError call.
 */
package app.ui.rewardpunishment;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.RewardPunishmentListItemBean;

import java.util.HashMap;
import java.util.List;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;

public class RewardPunishmentPresenter extends BasePresenter<RewardPunishmentView> {
    public RewardPunishmentModel model;

    public RewardPunishmentPresenter(RewardPunishmentView view) {
        this.attachView(view);
        this.model = new RewardPunishmentModel();
    }

    /**
     * Results and errors go only to view; nothing is cached here.
     */
    public void loadRewardPunishments(int page, HashMap<String, String> map) {
        model.requestRewardPunishments(page, map, new ApiCallback<BaseBean<List<RewardPunishmentListItemBean>>>() {
            @Override
            public void onFailure(Exception e) {
                // A failed request shows a fixed message, and the exception itself is not passed
                // on.
                view.showError("获取奖惩信息列表失败");
            }

            @Override
            public void onSuccess(BaseBean<List<RewardPunishmentListItemBean>> response) {
                // A response that arrives but reports failure shows the server's own message
                // instead of the list.
                if (response.isSuccess()) {
                    view.showList(response.getData());
                } else {
                    view.showError(response.getMessage());
                }
            }
        });
    }

}
