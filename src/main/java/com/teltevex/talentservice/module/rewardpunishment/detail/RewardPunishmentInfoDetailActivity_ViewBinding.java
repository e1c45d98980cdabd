/*
 * Binds the detail activity's four annotated fields to views found by id under source.
 * findRequiredViewAsType throws if a view is missing or has another type, so the layout must
 * contain all four ids with matching widget classes. unbind does nothing, so the fields keep their
 * view references after unbinding.
 */
package com.teltevex.talentservice.module.rewardpunishment.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;

public class RewardPunishmentInfoDetailActivity_ViewBinding implements Unbinder {
  public RewardPunishmentInfoDetailActivity_ViewBinding(RewardPunishmentInfoDetailActivity target,
                                                        View source) {
    target.mRewardPunishmentNameTv = Utils.findRequiredViewAsType(source, R.id.tv_reward_punishment_name, "field 'mRewardPunishmentNameTv'", TextView.class);
    target.mRewardPunishmentTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_reward_punishment_type, "field 'mRewardPunishmentTypeTv'", TextView.class);
    target.mRewardPunishmentDetailTv = Utils.findRequiredViewAsType(source, R.id.tv_reward_punishment_detail, "field 'mRewardPunishmentDetailTv'", TextView.class);
    target.mRewardPunishmentImgRv = Utils.findRequiredViewAsType(source, R.id.rv_reward_punishment_img, "field 'mRewardPunishmentImgRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
