/*
 * Binds reward and punishment entries into list rows, choosing the row background by entry type
 * and filling in the name and details. It supports load-more through LoadMoreModule and registers
 * the delete button so its taps reach the adapter's child click listener.
 */
package app.ui.rewardpunishment;

import android.annotation.SuppressLint;
import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.RewardPunishmentListItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * 当前类注释: 奖惩信息列表适配器
 */
public class RewardPunishmentAdapter extends BaseQuickAdapter<RewardPunishmentListItemBean, BaseViewHolder> implements LoadMoreModule {

    public RewardPunishmentAdapter(Context context, List<RewardPunishmentListItemBean> list) {
        super(2131427446, list);
        // Taps on delete_item go to the child click listener set by the owner, not to the item
        // click listener.
        addChildClickViewIds(R.id.delete_item);
    }

    /**
     * 奖惩信息列表
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, RewardPunishmentListItemBean bean) {
        int type = bean.getType();
        // Type 1 and type 2 each pick their own background; any other type sets none, so the row
        // keeps whatever background its reused view already had.
        if (type == 1) {
            helper.findView(R.id.ll_retroaction).setBackgroundResource(2131558508);
        }else if (type == 2){
            helper.findView(R.id.ll_retroaction).setBackgroundResource(2131558503);
        }
        helper.setText(R.id.rewardPunishmentName, bean.getRewardPunishmentName());
        helper.setText(R.id.rewardPunishmentDetails, bean.getRewardPunishmentDetails());
    }
}
