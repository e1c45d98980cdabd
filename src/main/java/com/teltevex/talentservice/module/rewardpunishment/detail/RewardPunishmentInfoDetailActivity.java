/*
 * Shows one reward or punishment record that arrives as an intent extra: start stores the bean
 * under a fixed key, initData reads it back under that same key and passes it to bindData.
 * bindData fills three text views and a four-column image grid. Tapping a grid image opens a
 * preview of the whole photo list, starting at the tapped position.
 */
package com.teltevex.talentservice.module.rewardpunishment.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.RewardPunishmentListItemBean;
import com.teltevex.talentservice.module.base.BaseMVPActivity;

import app.ui.imagelist.ImageListAdapter;
import app.ui.imagelist.ImageListView;
import app.ui.imagelist.ImagePresenter;

import app.util.ui.ActivityUtils;

import widget.image.preview.ImagePreviewBuilder;

import java.util.List;

public class RewardPunishmentInfoDetailActivity extends BaseMVPActivity<ImagePresenter> implements ImageListView {
    @BindView(R.id.tv_reward_punishment_name)
    public TextView mRewardPunishmentNameTv;

    @BindView(R.id.tv_reward_punishment_type)
    public TextView mRewardPunishmentTypeTv;

    @BindView(R.id.tv_reward_punishment_detail)
    public TextView mRewardPunishmentDetailTv;

    @BindView(R.id.rv_reward_punishment_img)
    public RecyclerView mRewardPunishmentImgRv;

    /**
     * The key used here must match the one initData reads. The bean travels through the intent, so
     * the detail screen gets its own instance, not the caller's object.
     */
    public static void start(Context context, RewardPunishmentListItemBean rewardPunishmentListItemBean) {
        Intent intent = new Intent();
        intent.putExtra("reward_punishment_detail_data", rewardPunishmentListItemBean);
        intent.setClass(context, RewardPunishmentInfoDetailActivity.class);
        context.startActivity(intent);
    }


    @Override
    public ImagePresenter createPresenter() {
        return new ImagePresenter(this);
    }

    @Override
    public Object getContentLayout() {
        return 2131427397;
    }

    /**
     * Empty values are skipped, so an empty name or empty details leave those views with their
     * layout text. The image grid is always set up, even when the photo list is empty.
     */
    public final void bindData(RewardPunishmentListItemBean rewardPunishmentListItemBean) {
        String rewardPunishmentName = rewardPunishmentListItemBean.getRewardPunishmentName();
        if (!TextUtils.isEmpty(rewardPunishmentName)) {
            mRewardPunishmentNameTv.setText(rewardPunishmentName);
        }
        int type = rewardPunishmentListItemBean.getType();
        // Only types 1 and 2 map to one of the two fixed labels. Any other value leaves the type
        // view unchanged.
        if (type == 1) {
            mRewardPunishmentTypeTv.setText("奖励");
        } else if (type == 2) {
            mRewardPunishmentTypeTv.setText("惩罚");
        }

        String rewardPunishmentDetails = rewardPunishmentListItemBean.getRewardPunishmentDetails();
        if (!TextUtils.isEmpty(rewardPunishmentDetails)) {
            mRewardPunishmentDetailTv.setText(rewardPunishmentDetails);
        }

        List<String> photoList = rewardPunishmentListItemBean.getPhotoList();
        // The grid fills rows of four from top to bottom. For example, 10 photos give three rows
        // holding 4, 4 and 2 images.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        BaseQuickAdapter imageListAdapter = new ImageListAdapter(photoList);
        mRewardPunishmentImgRv.setLayoutManager(mLayoutManager);
        mRewardPunishmentImgRv.setAdapter(imageListAdapter);


        //列表图片点击监听
        imageListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter was built from photoList, so position indexes the same list that is
            // handed to the preview. An entry with an empty URL does nothing when tapped, but it
            // still counts in the preview list and its indexes.
            String imgUrl = (String) adapter.getData().get(position);
            if (!TextUtils.isEmpty(imgUrl)) {
                // The preview builder comes from getInstance, and each setter overwrites what the
                // previous tap set before start runs.
                ImagePreviewBuilder preview = ImagePreviewBuilder.getInstance();
                preview.setContext(this);
                preview.setIndex(position);
                preview.setImageList(photoList);
                preview.setPlaceholder(2131558474);
                preview.start();
            }
        });
    }

    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBar(this, false, true, 2131034485);
        setHeaderTitle("查看奖惩信息", true);
        // This is null when the activity is launched without the extra. In that case bindData is
        // not called and the screen keeps its layout defaults.
        RewardPunishmentListItemBean rewardPunishmentListItemBean = (RewardPunishmentListItemBean) intent.getSerializableExtra("reward_punishment_detail_data");


        if (rewardPunishmentListItemBean != null) {
            bindData(rewardPunishmentListItemBean);
        }
    }
}
