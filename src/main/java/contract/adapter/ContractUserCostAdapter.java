/*
 * Renders one cost entry per row: its operation text, its creation time and creator, an optional
 * remark, a payment-method label, and the amount signed by its income/expense type.
 */
package contract.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.util.NumberFormatUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.ContractUserCostList;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ContractUserCostAdapter extends BaseQuickAdapter<ContractUserCostList, BaseViewHolder> {

    public ContractUserCostAdapter(List<ContractUserCostList> data) {
        super(R.layout.item_contract_user_cost, data);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder holder, ContractUserCostList item) {
        holder.setText(R.id.tv_content, item.getOperateInfo());
        holder.setText(R.id.tv_create_info, item.getCreateTime() + " " + item.getCreateUserName());
        // The remark label hides when the remark is empty. The content text is cleared when
        // none exists.
        holder.setGone(R.id.tv_remark_desc, TextUtils.isEmpty(item.getRemark()));

        if (!TextUtils.isEmpty(item.getRemark())) {
            holder.setText(R.id.tv_remark_content, item.getRemark());
        } else {
            // Clearing the text keeps a recycled row from showing the remark of the entry it
            // displayed before.
            holder.setText(R.id.tv_remark_content, "");
        }
        // Pay type 1 shows "现金(元)" and 2 shows "微信(元)". Every other value, including 0, falls
        // through to "其他(元)".
        if (item.getPayType() == 1) {
            holder.setText(R.id.tv_pay_type, "现金(元)");
        } else if (item.getPayType() == 2) {
            holder.setText(R.id.tv_pay_type, "微信(元)");
        } else {
            holder.setText(R.id.tv_pay_type, "其他(元)");
        }
        // Types 1 and 3 show a minus sign and every other type a plus. getMoney must be non-null
        // because doubleValue is called on it, and the amount is formatted with two as its digit
        // argument.
        if (item.getIncomeExpensesType() == 1 || item.getIncomeExpensesType() == 3) {
            holder.setText(R.id.tv_bottom_balance, "-" + NumberFormatUtils.formatNumber(item.getMoney().doubleValue(), 2));
        } else {
            holder.setText(R.id.tv_bottom_balance, "+" + NumberFormatUtils.formatNumber(item.getMoney().doubleValue(), 2));
        }
    }
}
