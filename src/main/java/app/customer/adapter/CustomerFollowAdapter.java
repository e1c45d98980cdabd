/*
 * Lists the status-change history of a customer. Each row shows the update time, who made the
 * update, a colored status label and a description. Status labels come from CustomerStatusEnum,
 * while the description names are looked up in the status list held by AppConfigManager. A mark on
 * the record replaces the generated description. refreshStatus reuses that same lookup to decide
 * whether to rebind every row.
 */
package app.customer.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;
import com.teltevex.talentservice.bean.CustomerFollowRecordListDtosBean;
import com.teltevex.talentservice.bean.CustomerStatusEnum;

import app.config.AppConfigManager;

import java.util.List;

/**
 * 客户流转记录列表
 */
public class CustomerFollowAdapter extends BaseQuickAdapter<CustomerFollowRecordListDtosBean, BaseViewHolder> {

    public CustomerFollowAdapter(List<CustomerFollowRecordListDtosBean> data) {
        // Every row uses the item_customer_follow layout.
        super(R.layout.item_customer_follow, data);
    }

    /**
     * A null status hides the label. The first four enum indexes each get their own text and
     * colors, and every other value falls through to the cancel label.
     */
    public void bindStatus(TextView tvStatus, Integer status) {

        if (status == null) {
            tvStatus.setVisibility(View.GONE);
            return;
        }

        tvStatus.setVisibility(View.VISIBLE);


        if (status == CustomerStatusEnum.CUSTOMERS_TO_FOLLOWED_UP.getIndex()) {
            //待跟进
            tvStatus.setText(CustomerStatusEnum.CUSTOMERS_TO_FOLLOWED_UP.getStatus());
            tvStatus.setBackgroundResource(R.drawable.shape_solid_round14_blue_bg);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_blue));
        } else if (status == CustomerStatusEnum.FOLLOW_UP_POTENTIAL_CUSTOMERS.getIndex()) {
            //跟进潜客
            tvStatus.setText(CustomerStatusEnum.FOLLOW_UP_POTENTIAL_CUSTOMERS.getStatus());
            tvStatus.setBackgroundResource(R.drawable.shape_solid_round14_gray_item_bg);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.city_gray_item));
        } else if (status == CustomerStatusEnum.SIGNED.getIndex()) {
            //已签约
            tvStatus.setText(CustomerStatusEnum.SIGNED.getStatus());
            tvStatus.setBackgroundResource(R.drawable.shape_solid_round14_orange_bg);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
        } else if (status == CustomerStatusEnum.INVALID_PUBLIC_POOL.getIndex()) {
            //无效公海
            tvStatus.setText(CustomerStatusEnum.INVALID_PUBLIC_POOL.getStatus());
            tvStatus.setBackgroundResource(R.drawable.shape_solid_round14_gray_bg);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.city_gray_txt));
        } else {
            //取消
            tvStatus.setText(CustomerStatusEnum.CANCEL.getStatus());
            tvStatus.setBackgroundResource(R.drawable.shape_solid_round14_gray_bg);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.city_gray_txt));
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder holder, CustomerFollowRecordListDtosBean item) {

        // Only the row for which getItemPosition(item) equals getDefItemCount() - 1 gets the fully rounded background. Every
        // other row is rounded on top only.
        if (getItemPosition(item) == getDefItemCount() - 1) {
            holder.setBackgroundResource(R.id.file_item_time, R.drawable.stage_bg_white_round);
        } else {
            holder.setBackgroundResource(R.id.file_item_time, R.drawable.stage_bg_white_top_round);

        }

        // The last three characters are dropped, so a time ending in seconds such as 12:30:45
        // shows as 12:30. The update time must be non-null and at least three characters long, or
        // this throws.
        holder.setText(R.id.tv_time, item.getUpdateTime().substring(0, item.getUpdateTime().length() - 3));

        holder.setText(R.id.tv_creator, item.getUpdateUserName());

        TextView textView = (TextView) holder.getView(R.id.tv_status);

        bindStatus(textView, item.getCurrentStatus());

        TextView tvDesc = (TextView) holder.getView(R.id.tv_desc);
        // A non-empty mark is shown as is; otherwise the text is built from the previous and
        // current status names.
        if (!TextUtils.isEmpty(item.getMark())) {
            tvDesc.setText(item.getMark());
        } else {

            StringBuilder builder = new StringBuilder();
            Integer preStatus = item.getPreStatus();
            Integer currentStatus = item.getCurrentStatus();

            String preStatusName = getStatusName(preStatus);
            String currentStatusName = getStatusName(currentStatus);

            // Either half may be missing. With names A and B the text is "由A变为B", and with only
            // the current name B it is "变为B".
            if (!TextUtils.isEmpty(preStatusName)) {
                builder.append("由");
                builder.append(preStatusName);
            }
            if (!TextUtils.isEmpty(currentStatusName)) {
                builder.append("变为");
                builder.append(currentStatusName);
            }
            // When neither status resolves to a name, the description view is hidden instead of
            // showing an empty line.
            if (builder.toString().length() <= 0) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(builder.toString());
            }
        }

    }

    /**
     * Returns the name of the first config status whose code matches, or an empty string for null
     * or unknown codes. Callers treat an empty string as "nothing to show".
     */
    public String getStatusName(Integer statusType) {

        if (statusType == null) {
            return "";
        }

        List<BasicItemInfoEnumsBean> basicStatus = AppConfigManager.getInstance().getBasicItemInfo().getStatusEnum();
        for (int i = 0; i < basicStatus.size(); i++) {
            if (statusType == basicStatus.get(i).getCode()) {
                return basicStatus.get(i).getName();
            }
        }
        return "";
    }


    /**
     * Rebinds all rows only when the code exists in the config status list; a null or unknown code
     * does nothing.
     */
    public void refreshStatus(Integer statusType) {
        if (statusType != null) {
            List<BasicItemInfoEnumsBean> basicStatus = AppConfigManager.getInstance().getBasicItemInfo().getStatusEnum();
            for (int i = 0; i < basicStatus.size(); i++) {
                if (basicStatus.get(i).getCode() == statusType) {
                    basicStatus.get(i).getName();
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }


}
