/*
 * View contract for the reward and punishment list: the presenter calls showList with a loaded
 * page or showError with a message.
 */
package app.ui.rewardpunishment;

import com.teltevex.talentservice.bean.RewardPunishmentListItemBean;

import java.util.List;

import app.ui.base2.MvpView;

/**
 * 当前类注释:奖惩信息
 *  */
public interface RewardPunishmentView extends MvpView {
    void showList(List<RewardPunishmentListItemBean> response);

    void showError(String error);
}
