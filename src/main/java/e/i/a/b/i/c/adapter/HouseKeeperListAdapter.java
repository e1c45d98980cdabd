/*
 * Binds housekeeper list items into cards and handles taps on each card's share and phone icons.
 * convert fills in the avatar, name, audit label, age, experience, home province, introduction,
 * update time, favourite icon, work status label and up to five work-type tags, using
 * setWorkStatusStyle and getTopWorkTypeNames as helpers. The constructor registers the two icon
 * ids and makes the adapter its own child-click listener. Taps then arrive in onItemChildClick,
 * which reads the tapped bean by position and either opens the shared ShareDialog or the phone
 * dialer.
 */
package e.i.a.b.i.c.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.HouseKeeperListItemBean;
import com.teltevex.talentservice.bean.WorkStatusEnum;
import com.teltevex.talentservice.bean.WorkTypeListBean;
import com.teltevex.talentservice.module.widget.AutoTextLineBreakLayout;
import com.teltevex.talentservice.module.widget.bigimage.RoundImageView;

import app.data.AppPreferences;
import app.share.ui.ShareDialog;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;
import image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HouseKeeperListAdapter extends BaseQuickAdapter<HouseKeeperListItemBean, BaseViewHolder>
        implements OnItemChildClickListener, LoadMoreModule {

    /**
     * Kept so onItemChildClick can start the dialer activity; binding in convert uses getContext()
     * instead.
     */
    public Context context;
    /**
     * One ShareDialog is created per adapter and reused for every share tap.
     */
    public ShareDialog shareHelper;

    public HouseKeeperListAdapter(Context context, @Nullable List<HouseKeeperListItemBean> data) {
        super(R.layout.item_homekeeper_list, data);
        this.context = context;
        //给子控件注册点击事件
        addChildClickViewIds(R.id.iv_share, R.id.iv_phone);
        // Routes taps on the two ids registered above to onItemChildClick in this class.
        setOnItemChildClickListener(this);

        if (shareHelper == null) {
            shareHelper = new ShareDialog(context);
        }
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void convert(@NonNull BaseViewHolder holder, HouseKeeperListItemBean item) {
        // 对于最后一条数据则去除分隔线
        if (getItemPosition(item) == (getDefItemCount() - 1)) {
            // Only the item at data size minus one hides its divider, and setVisible false makes
            // it invisible while keeping its space. Both branches set visibility because holders
            // are recycled, so a row that used to be last must get its line back.
            holder.setVisible(R.id.v_line, false);
        } else {
            holder.setVisible(R.id.v_line, true);
        }
        RoundImageView ivHeader = holder.findView(R.id.iv_avatar);
        // 设置头像
        if (!StringUtils.isNullString(item.getHeadImg())) {
            // A non-empty avatar URL is loaded with corner radius 8 and falls back to the default
            // avatar drawable; a null or empty one shows that drawable directly.
            String imgUrl = item.getHeadImg();
            CommonUtils.passThroughText(imgUrl, 72, 72);
            ImageLoader.getInstance().loadUrlSized(getContext(), imgUrl, ivHeader, 8, R.drawable.pic_morentouxiang);
        } else {
            ImageLoader.getInstance().loadResourceCached(getContext(), R.drawable.pic_morentouxiang, ivHeader, 8);
        }


        holder.setText(R.id.tv_name, item.getName());

        Integer activateStatus = item.getActivateStatus();
        TextView status = holder.findView(R.id.auditStatus);
        // A null activate status removes the label from the layout. Status 0 shows 未审核 with a blue
        // background and white text, and status 1 shows 已通过 with a green background and text.
        if (activateStatus != null) {
            holder.setVisible(R.id.auditStatus, true);
            if (activateStatus == 0) {
                holder.setText(R.id.auditStatus, "未审核");
                status.setBackgroundResource(R.drawable.main_label_flag_green_shape_blue);
                status.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else if(activateStatus == 1){
                holder.setText(R.id.auditStatus, "已通过");
                status.setBackgroundResource(R.drawable.main_label_flag_green_shape);
                status.setTextColor(ContextCompat.getColor(getContext(), R.color.green_pass));
            }
        } else {
            holder.setGone(R.id.auditStatus, true);
        }


        // An age of 0 or below removes the age text with GONE so it takes no space; a positive age
        // is turned into text by string concatenation.
        if (item.getAge() > 0) {
            holder.setText(R.id.tv_age, "" + item.getAge());
            holder.setGone(R.id.tv_age, false);
        } else {
            holder.setGone(R.id.tv_age, true);
        }

        // The experience text and its separator view empty_year are shown or removed together.
        if (TextUtils.isEmpty(item.getExperienceChinese())) {
            holder.setGone(R.id.tv_year, true);
            holder.setGone(R.id.empty_year, true);
        } else {
            holder.setText(R.id.tv_year, item.getExperienceChinese() + "经验");
            holder.setGone(R.id.tv_year, false);
            holder.setGone(R.id.empty_year, false);
        }

        // The province name becomes an origin label. A name ending in 区 keeps every character, and
        // any other name drops its last character before 人 is added, so 湖南省 becomes 湖南人 and 西藏自治区
        // becomes 西藏自治区人. The separator empty_season follows the same visibility.
        if (item.getHouseholdRegisterDto() != null && !TextUtils.isEmpty(item.getHouseholdRegisterDto().getProvinceName())) {
            if(item.getHouseholdRegisterDto().getProvinceName().endsWith("区")){
                holder.setText(R.id.tv_season, item.getHouseholdRegisterDto().getProvinceName() + "人");
            } else{
                holder.setText(R.id.tv_season, item.getHouseholdRegisterDto().getProvinceName().substring(0, item.getHouseholdRegisterDto().getProvinceName().length() -1) + "人");
            }

            holder.setGone(R.id.tv_season, false);
            holder.setGone(R.id.empty_season, false);
        } else {
            holder.setGone(R.id.tv_season, true);
            holder.setGone(R.id.empty_season, true);
        }

        if (TextUtils.isEmpty(item.getBriefIntroduction())) {
            holder.setGone(R.id.tv_introduce, true);
        } else {
            holder.setGone(R.id.tv_introduce, false);
            holder.setText(R.id.tv_introduce, item.getBriefIntroduction());
        }

        // 更新时间
        holder.setText(R.id.tv_relation_time, DateUtils.formatUpdateTime(item.getUpdateTime()));
        // 设置是否收藏
        holder.setVisible(R.id.iv_collect, 1 == item.getIsCollect()); // 是否收藏（0 否，1 是）

        // 设置当前工作状态信息
        TextView tvJobPosition = holder.findView(R.id.tv_job_position);
        // The status label appears only for non-empty status text, which also selects the colour
        // scheme in setWorkStatusStyle, so that method never receives null here.
        if (!TextUtils.isEmpty(item.getWorkStatusChinese())) {
            holder.setText(R.id.tv_job_position, item.getWorkStatusChinese());
            holder.setVisible(R.id.tv_job_position, true);
            setWorkStatusStyle(item.getWorkStatusChinese(), tvJobPosition);
        } else {
            // 岗位信息
            holder.setVisible(R.id.tv_job_position, false);
        }

        AutoTextLineBreakLayout container = holder.findView(R.id.worker_level_container);
        // If the layout has no tag container, tags are skipped. With no work types the container
        // is GONE; otherwise it receives at most five names.
        if(container != null){
            List<WorkTypeListBean> exposedTypes = item.getWorkTypeList();
            if (exposedTypes != null && exposedTypes.size() > 0) {
                container.setVisibility(View.VISIBLE);
                container.setLables(getTopWorkTypeNames(exposedTypes));
            } else {
                container.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Takes the names of the first five work types, or of all of them when there are fewer, in
     * list order. For 7 types size stays 5, for 3 it becomes 3, and an empty list yields an empty
     * result; the list itself must not be null.
     */
    public List<String> getTopWorkTypeNames(List<WorkTypeListBean> types){

        int size = 5;
        List<String> data = new ArrayList<>();
        if(types.size() < size){
            size = types.size();
        }
        for(int i = 0; i < size; i++){
            data.add(types.get(i).getName());
        }

        return data;
    }

    /**
     * Matches the status text against the enum's status strings: waiting to report is blue,
     * blacklist is orange, changing profession or vacation is yellow, and anything else gets the
     * default shape with green text. Each branch sets both background and text colour, so a
     * recycled label never keeps another row's style.
     */
    public void setWorkStatusStyle(String workStatus, TextView tvJobPosition) {
        //待报到
        if (workStatus.equals(WorkStatusEnum.Job_Waiting.getStatus())) {
            tvJobPosition.setBackgroundResource(R.drawable.main_label_flag_blue_shape);
            tvJobPosition.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_24));
            //黑名单
        } else if (workStatus.equals(WorkStatusEnum.BlackList.getStatus())) {
            tvJobPosition.setBackgroundResource(R.drawable.main_label_flag_orange_shape);
            tvJobPosition.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_3e));
            //转行或休假
        } else if (workStatus.equals(WorkStatusEnum.Change_Profession.getStatus()) || workStatus.equals(WorkStatusEnum.Vacation.getStatus())) {
            tvJobPosition.setBackgroundResource(R.drawable.main_label_flag_yellow_shape);
            tvJobPosition.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow_ff));
        } else {
            //其他
            tvJobPosition.setBackgroundResource(R.drawable.main_label_flag_default_shape);
            tvJobPosition.setTextColor(ContextCompat.getColor(getContext(), R.color.green_3c));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data list, the same list convert binds from.
        HouseKeeperListItemBean itemBean = (HouseKeeperListItemBean) adapter.getData().get(position);
        if (view.getId() == R.id.iv_share) {
            String imgUrl = itemBean.getHeadImg();
            CommonUtils.passThroughText(imgUrl, 72, 72);
            String phone = AppPreferences.getInstance().getString("user_phone");
            // The share link carries the item id and the phone number stored under user_phone in
            // preferences. For example, id 12 gives belreriaInfo?id=12&phone= followed by that
            // number.
            String shareUrl = "belreriaInfo" + "?id=" + itemBean.getId() + "&phone=" + phone;
            if (shareHelper != null) {
                shareHelper.showShareWithUrl(CommonUtils.buildTitleText(itemBean), CommonUtils.buildIntroText(itemBean), imgUrl, shareUrl);
            }

        } else if (view.getId() == R.id.iv_phone) {
            // Dialing needs editFlag 1, any other value shows the no-permission toast, and a null
            // flag does nothing. ACTION_DIAL opens the dialer with the number filled in and does
            // not place the call itself.
            Integer editFlag = itemBean.getEditFlag(); //editFlag(0-没权限 1-有权限)
            if(editFlag != null) {
                if (editFlag==1) {
                    if (itemBean != null && !TextUtils.isEmpty(itemBean.getPhone())) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + itemBean.getPhone());
                        intent.setData(data);
                        context.startActivity(intent);
                    } else {
                        ToastUtils.showShortToast("电话号码为空");
                    }
                } else {
                    ToastUtils.showShortToast("暂无权限联系该家政员");
                }
            }


        }
    }


}
