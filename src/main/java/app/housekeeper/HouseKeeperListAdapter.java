/*
 * Binds each housekeeper record to a row of item_housekeeper_list, showing the avatar, name,
 * gender, age and ID-card line. convert is called once per bound row. Every view it touches is set
 * on every branch, so a recycled row never keeps a previous record's values. Clicks on the manage
 * area are reported through the library's child-click mechanism to whatever listener the owner
 * sets.
 */
package app.housekeeper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.HouseKeeperListItemBean;
import com.teltevex.talentservice.module.widget.bigimage.RoundImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import image.loader.ImageLoader;
import app.util.CommonUtils;
import app.util.StringUtils;

import java.util.List;

public class HouseKeeperListAdapter extends BaseQuickAdapter<HouseKeeperListItemBean, BaseViewHolder> implements LoadMoreModule {

    public HouseKeeperListAdapter(Context context, @Nullable List<HouseKeeperListItemBean> data) {
        super(R.layout.item_housekeeper_list, data);
        // Only the manage_relative view is registered, so it is the one child whose clicks reach
        // an item-child click listener.
        addChildClickViewIds(R.id.manage_relative);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, HouseKeeperListItemBean item) {
        // Hides the bottom divider on the row at the last data index, for example index 9 of 10,
        // and restores it elsewhere for recycled holders.
        if (getItemPosition(item) == this.getDefItemCount() - 1) {
            helper.setVisible(R.id.view_bottom, false);
        } else {
            helper.setVisible(R.id.view_bottom, true);
        }
        RoundImageView house_keeper_image = helper.findView(R.id.house_keeper_image);
        // When StringUtils.isNullString reports no head image, the loader is still called with an
        // empty URL and the user_icon fallback. This replaces any image left in a recycled view.
        if (!StringUtils.isNullString(item.getHeadImg())) {
            String headImg = item.getHeadImg();
            CommonUtils.passThroughText(headImg, 72, 72);
            ImageLoader.getInstance().loadUrlSized(getContext(), headImg, house_keeper_image, 8, R.mipmap.user_icon);
        } else {
            CommonUtils.passThroughText("", 72, 72);
            ImageLoader.getInstance().loadUrlSized(getContext(), "", house_keeper_image, 8, R.mipmap.user_icon);
        }

        helper.setText(R.id.house_keeper_name_tv, item.getName());
        // Gender code 1 or 2 shows its label and the separator. Any other code hides both, since
        // setGone with true removes them from the layout.
        if (item.getGender() == 1) {
            helper.setText(R.id.house_keeper_gender_tv, "男");
            helper.setGone(R.id.house_keeper_gender_tv, false);
            helper.setGone(R.id.view_gender, false);
        } else if (item.getGender() == 2) {
            helper.setText(R.id.house_keeper_gender_tv, "女");
            helper.setGone(R.id.house_keeper_gender_tv, false);
            helper.setGone(R.id.view_gender, false);
        } else {
            helper.setGone(R.id.house_keeper_gender_tv, true);
            helper.setGone(R.id.view_gender, true);
        }
        // An age of 0 or below hides the age label instead of showing a zero.
        if (item.getAge() > 0) {
            helper.setText(R.id.house_keeper_age_tv, item.getAge() + "岁");
            helper.setGone(R.id.house_keeper_age_tv, false);
        } else {
            helper.setGone(R.id.house_keeper_age_tv, true);
        }
        // An empty ID card still sets the label prefix, so the number from an earlier binding is
        // overwritten.
        if (!TextUtils.isEmpty(item.getIdCard())) {
            String card = item.getIdCard();
            CommonUtils.passThroughValue(card);
            helper.setText(R.id.house_keeper_card_tv, "身份证号：" + card);
        } else {
            helper.setText(R.id.house_keeper_card_tv, "身份证号：");
        }

    }

}
