/*
 * Binds AddRewardPunishmentInfoActivity's views by id from a source view and routes its clicks to
 * onClicked. Each required lookup names the field or method it serves, and the two type labels and
 * the save button each get a ThrottleClickListener whose onDebouncedClick forwards the view to the
 * activity.
 */
package com.teltevex.talentservice.module.rewardpunishment.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.ui.ThrottleClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;

/**
 * AddRewardPunishmentInfoActivity 的视图绑定
 */
public class AddRewardPunishmentInfoActivity_ViewBinding implements Unbinder {
    /**
     * Assigns every bound field of target in one pass; the type views are looked up once, cast
     * into their fields, and then given click listeners.
     */
    public AddRewardPunishmentInfoActivity_ViewBinding(AddRewardPunishmentInfoActivity target, View source) {
        target.mRewardPunishmentNameEt = Utils.findRequiredViewAsType(source, R.id.reward_punishment_name_et, "field 'mRewardPunishmentNameEt'", EditText.class);
        target.mRewardPunishmentDetailEt = Utils.findRequiredViewAsType(source, R.id.reward_punishment_detail_et, "field 'mRewardPunishmentDetailEt'", EditText.class);
        target.mDetailLeftNumTv = Utils.findRequiredViewAsType(source, R.id.detail_left_num_tv, "field 'mDetailLeftNumTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.reward_type_tv, "field 'mRewardTypeTv' and method 'onClicked'");
        target.mRewardTypeTv = Utils.castView(view, R.id.reward_type_tv, "field 'mRewardTypeTv'", TextView.class);
        // Clicks pass through ThrottleClickListener, and only onDebouncedClick calls onClicked.
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.punishment_type_tv, "field 'mPunishmentTypeTv' and method 'onClicked'");
        target.mPunishmentTypeTv = Utils.castView(view, R.id.punishment_type_tv, "field 'mPunishmentTypeTv'", TextView.class);
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClicked(v);
            }
        });
        target.mRewardPunishmentImgRv = Utils.findRequiredViewAsType(source, R.id.reward_punishment_img_rv, "field 'mRewardPunishmentImgRv'", RecyclerView.class);
        // The save button is looked up only for its click, so no field holds it.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClicked'");
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClicked(v);
            }
        });
    }

    /**
     * Unbinding does nothing: fields and listeners remain set.
     */
    @Override
    public void unbind() {
    }
}
