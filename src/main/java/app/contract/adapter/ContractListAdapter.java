/*
 * Binds each contract record to a row of the item_contract_list layout in a paged list, filling
 * the creation month, contract type, parties, amounts, contract period and status labels from the
 * record's fields. The library calls convert once for each bound row. convert reads only the item
 * and the adapter's data list. formatMoney supplies the whole-number amount strings, and DateUtils
 * formats the month label and both period dates. Several branches set a view only for known codes,
 * so a null or unknown code leaves that view as the recycled row last showed it.
 */
package app.contract.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.ContractListBean;
import com.teltevex.talentservice.module.widget.bigimage.RoundImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import image.loader.ImageLoader;
import app.util.CommonUtils;
import app.util.DateUtils;

import java.util.List;

public class ContractListAdapter extends BaseQuickAdapter<ContractListBean.ContractListItemBean, BaseViewHolder> implements OnItemChildClickListener, LoadMoreModule {
    public ContractListAdapter(Context context, @Nullable List<ContractListBean.ContractListItemBean> list) {
        super(R.layout.item_contract_list, list);
        // The adapter registers itself as its own child-click listener, so a later
        // setOnItemChildClickListener call from outside replaces it.
        setOnItemChildClickListener(this);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "ResourceAsColor"})
    @Override
    public void convert(BaseViewHolder helper, ContractListBean.ContractListItemBean item) {
        // Hides the bottom divider only on the row whose position in the data equals the last
        // index. For example, with 5 items the item at index 4 hides it. The else branch is needed
        // because a recycled holder may still carry a divider hidden for an earlier last row.
        if (getItemPosition(item) == this.getDefItemCount() - 1) {
            helper.setVisible(R.id.view_bottom, false);
        } else {
            helper.setVisible(R.id.view_bottom, true);
        }
        helper.setText(R.id.contract_time_tv, DateUtils.formatMonthLabel(item.getCreateTime()));
        Integer status = item.getStatus();
        if (status != null) {
            // Status 1 hides the badge, and 2 through 6 each show their own icon. A null status or
            // any other value skips the switch and leaves the badge as the recycled view had it.
            switch (status) {
                case 1:
                    helper.setVisible(R.id.type_image, false);
                    break;
                case 2:
                    helper.setVisible(R.id.type_image, true);
                    helper.setImageResource(R.id.type_image, R.mipmap.icon_executed);
                    break;
                case 3:
                    helper.setVisible(R.id.type_image, true);
                    helper.setImageResource(R.id.type_image, R.mipmap.icon_stopped);
                    break;
                case 4:
                    helper.setVisible(R.id.type_image, true);
                    helper.setImageResource(R.id.type_image, R.mipmap.icon_closed);
                    break;
                case 5:
                    helper.setVisible(R.id.type_image, true);
                    helper.setImageResource(R.id.type_image, R.mipmap.icon_ended);
                    break;
                case 6:
                    helper.setVisible(R.id.type_image, true);
                    helper.setImageResource(R.id.type_image, R.mipmap.icon_ready);
                    break;
            }
        }
        RoundImageView house_keeper_image = helper.findView(R.id.house_keeper_image);
        String headImg = item.getHeadImg();
        CommonUtils.passThroughText(headImg, 72, 72);
        // The user_icon resource is passed as the loader's fallback image for the avatar view.
        ImageLoader.getInstance().loadUrlSized(getContext(), headImg, house_keeper_image, 8, R.mipmap.user_icon);
        helper.setText(R.id.contract_type_tv, item.getTypeStr());
        helper.setText(R.id.house_keeper_desc_tv, "家政员：" + item.getBelreriaName());
        helper.setText(R.id.customer_name_tv, "客户：" + item.getCustomerName());
        // Both amounts go through formatMoney, so only the whole-currency part follows the prefix.
        helper.setText(R.id.house_keeper_money_tv, "家政员工资 ¥" + (formatMoney(item.getBelreriaSalary())));
        helper.setText(R.id.customer_money_tv, "客户服务费 ¥" + (formatMoney(item.getCustomerServiceCharge())));
        helper.setText(R.id.contract_date_tv, "合同期：" + DateUtils.normalizeDate(item.getStartTime()) + "至" + DateUtils.normalizeDate(item.getEndTime()));
        // The creator text is set only when a name exists, and the next line hides the view
        // otherwise, so an empty name never shows the suffix alone.
        if (!TextUtils.isEmpty(item.getCreateUserName())) {
            helper.setText(R.id.entry_people_tv, item.getCreateUserName() + "录入");
        }
        helper.setVisible(R.id.entry_people_tv, !TextUtils.isEmpty(item.getCreateUserName()));
        // Signing state 0 and 1 each set both text and color. A null or other value leaves the
        // label's text and color from its previous binding.
        if (item.getContractOnlineType() != null) {
            if (item.getContractOnlineType() == 0) {
                helper.setText(R.id.sign_tv, "未签署");
                helper.setTextColor(R.id.sign_tv, ContextCompat.getColor(getContext(), R.color.color_FF6442));
            } else if (item.getContractOnlineType() == 1) {
                helper.setText(R.id.sign_tv, "已签署");
                helper.setTextColor(R.id.sign_tv, ContextCompat.getColor(getContext(), R.color.color_007C80));
            }
        }
        // Uses the same scheme as the signing label: 0 and 1 pick text and color, and anything
        // else leaves the label as it was.
        if (item.getInsuranceType() != null) {
            if (item.getInsuranceType() == 0) {
                helper.setText(R.id.buy_insurance_tv, "未购买保险");
                helper.setTextColor(R.id.buy_insurance_tv, ContextCompat.getColor(getContext(), R.color.color_FF6442));
            } else if (item.getInsuranceType() == 1) {
                helper.setText(R.id.buy_insurance_tv, "已购买保险");
                helper.setTextColor(R.id.buy_insurance_tv, ContextCompat.getColor(getContext(), R.color.color_007C80));
            }
        }
    }

    /**
     * Truncates rather than rounds. For example, 1234.5f becomes "1234.5", and splitting on the
     * dot keeps "1234". A negative -3.7f gives "-3".
     */
    public final String formatMoney(float f) {
        String s = "";
        s = s + f;
        return s.split("\\.")[0];
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
