/*
 * Binds branch items into rows whose background depends on whether the row is the only, first,
 * last or a middle item. A row's name turns green and iv_selected shows when its branch equals
 * selectedBranch. The divider is hidden on the last row. LoadMoreModule is mixed in so the host
 * can attach paging.
 */
package app.store;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.OrganListData;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class OrganAdapter extends BaseQuickAdapter<OrganListData, BaseViewHolder> implements LoadMoreModule {

    /**
     * Compared with each item's branch in convert. It must be non-null because equals is called on
     * it, and a change appears only after rows are rebound.
     */
    public String selectedBranch;

    public OrganAdapter(Context context, List<OrganListData> data, String selectedBranch) {
        super(R.layout.item_organ_list, data);
        this.selectedBranch = selectedBranch;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder holder, OrganListData item) {
        if (item == null) {
            return;
        }

        // The position is the item's index in the adapter data. With dataCount 3, positions 0, 1
        // and 2 get the top, middle and bottom backgrounds.
        int position = getItemPosition(item);
        int dataCount = getDefItemCount();

        // A single item takes the all-sides background before the first and last checks, since it
        // is both first and last.
        if (dataCount == 1) {
            holder.findView(R.id.rl_organ_item).setBackgroundResource(R.drawable.shape_organ_bg_all);
        } else if (position == 0) {
            holder.findView(R.id.rl_organ_item).setBackgroundResource(R.drawable.shape_organ_bg_top);
        } else if (position == (dataCount - 1)) {
            holder.findView(R.id.rl_organ_item).setBackgroundResource(R.drawable.shape_organ_bg_bottom);
        } else {
            holder.findView(R.id.rl_organ_item).setBackgroundResource(R.drawable.shape_organ_bg);
        }

        holder.setText(R.id.tv_organ, item.getName());
        if (selectedBranch.equals(item.getBranch())) {
            holder.setTextColor(R.id.tv_organ, ContextCompat.getColor(getContext(), R.color.green_29cb));
            holder.setVisible(R.id.iv_selected, true);
        } else {
            holder.setTextColor(R.id.tv_organ, ContextCompat.getColor(getContext(), R.color.gray_999));
            holder.setVisible(R.id.iv_selected, false);
        }

        // 最后一条分割线看不到
        if (position == (dataCount - 1)) {
            holder.setVisible(R.id.iv_line, false);
        } else {
            holder.setVisible(R.id.iv_line, true);
        }
    }

}
