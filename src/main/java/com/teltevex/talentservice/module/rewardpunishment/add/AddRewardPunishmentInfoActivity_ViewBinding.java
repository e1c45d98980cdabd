package com.teltevex.talentservice.module.rewardpunishment.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.ui.b_2;
import app.ui.c_2;

import com.teltevex.talentservice.R;

/**
 * AddRewardPunishmentInfoActivity 的视图绑定
 */
public class AddRewardPunishmentInfoActivity_ViewBinding implements Unbinder {
    public AddRewardPunishmentInfoActivity_ViewBinding(AddRewardPunishmentInfoActivity target, View source) {
        target.mRewardPunishmentNameEt = c_2.d(source, R.id.reward_punishment_name_et, "field 'mRewardPunishmentNameEt'", EditText.class);
        target.mRewardPunishmentDetailEt = c_2.d(source, R.id.reward_punishment_detail_et, "field 'mRewardPunishmentDetailEt'", EditText.class);
        target.mDetailLeftNumTv = c_2.d(source, R.id.detail_left_num_tv, "field 'mDetailLeftNumTv'", TextView.class);
        View view;
        view = c_2.c(source, R.id.reward_type_tv, "field 'mRewardTypeTv' and method 'onClicked'");
        target.mRewardTypeTv = c_2.a(view, R.id.reward_type_tv, "field 'mRewardTypeTv'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClicked(v);
            }
        });
        view = c_2.c(source, R.id.punishment_type_tv, "field 'mPunishmentTypeTv' and method 'onClicked'");
        target.mPunishmentTypeTv = c_2.a(view, R.id.punishment_type_tv, "field 'mPunishmentTypeTv'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClicked(v);
            }
        });
        target.mRewardPunishmentImgRv = c_2.d(source, R.id.reward_punishment_img_rv, "field 'mRewardPunishmentImgRv'", RecyclerView.class);
        // tv_save has no field; only its click is wired.
        view = c_2.c(source, R.id.tv_save, "method 'onClicked'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClicked(v);
            }
        });
    }

    /**
     * Does nothing: the bound fields and click listeners stay in place.
     */
    @Override
    public void unbind() {
    }
}
