/*
 * Renders one card per person on a contract, showing a name line labelled by user type, an
 * optional service-period line, and income, expense and balance totals. Each card also holds a
 * nested list of that person's cost entries, built with ContractUserCostAdapter. That list uses a
 * layout manager that never scrolls, so its rows lay out inside the outer list's scrolling.
 */
package contract.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import app.util.NumberFormatUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.ContractUserCostBean;
import com.teltevex.talentservice.module.widget.AutoTopNumberTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ContractUserGroupAdapter extends BaseQuickAdapter<ContractUserCostBean, BaseViewHolder> {
    public Context context;

    public ContractUserGroupAdapter(Context context,List<ContractUserCostBean> data) {
        super(R.layout.activity_rv_contract_usercost_list, data);
        this.context=context;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder holder, ContractUserCostBean item) {
        RecyclerView rvCost = holder.findView(R.id.rv_cost_detail);
        // A new nested adapter is built on every bind, so a recycled card never keeps the entries
        // of the card it showed before.
        ContractUserCostAdapter costAdapter = new ContractUserCostAdapter(item.getContractUserCostList());
        rvCost.setAdapter(costAdapter);
        rvCost.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Only user type 2 hides the service-time line here. Type 1 decides again below, and any
        // other type leaves the line shown.
        holder.setGone(R.id.tv_work_time, item.getUserType() == 2);
        if (item.getUserType() == 1) {
            holder.setText(R.id.tv_name, "家政员：" + item.getRelateUserName());
            // The period line appears only when both start and end times are non-empty. Each time
            // goes through DateUtils.normalizeDate, and the two are joined with the 至 separator.
            if (!TextUtils.isEmpty(item.getServiceStartTime()) && !TextUtils.isEmpty(item.getServiceEndTime())) {
            holder.setText(R.id.tv_work_time, "上下户时间：" + DateUtils.normalizeDate(item.getServiceStartTime()) + " 至 " + DateUtils.normalizeDate(item.getServiceEndTime()));
            holder.setGone(R.id.tv_work_time, false);
            } else {
                holder.setGone(R.id.tv_work_time,true);
            }
        } else {
            holder.setText(R.id.tv_name, "客户：" + item.getRelateUserName());
        }
        AutoTopNumberTextView tvReceive = (AutoTopNumberTextView) holder.findView(R.id.tv_receive);
        AutoTopNumberTextView tvExpenses = (AutoTopNumberTextView) holder.findView(R.id.tv_expenses);
        AutoTopNumberTextView tvBalance = (AutoTopNumberTextView) holder.findView(R.id.tv_balance);
        // The three totals use the same two-digit formatting as the cost rows before reaching the
        // custom number views.
        tvExpenses.setTopNum(NumberFormatUtils.formatNumber(item.getExpensesTotal(), 2));
        tvReceive.setTopNum(NumberFormatUtils.formatNumber(item.getIncomeTotal(), 2));
        tvBalance.setTopNum(NumberFormatUtils.formatNumber(item.getBalanceTotal(), 2));
    }
}
