/*
 * Uses the same row layout and position-based background as OrganAdapter, but with no selection
 * state: every row hides iv_selected and keeps its default text color. Each row gets the only,
 * first, last or middle background, and a divider except on the last row.
 */
package app.ui.organ.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.OrganListData;

import java.util.List;

public class OrganListAdapter extends BaseQuickAdapter<OrganListData, BaseViewHolder> {

    public OrganListAdapter(List<OrganListData> data) {
        super(R.layout.item_organ_list, data);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder holder, OrganListData item) {
        if (item == null) {
            return;
        }

        // With one item, dataCount 1 picks the all-sides background; otherwise index 0 gets the
        // top one and index dataCount - 1 the bottom one.
        int position = getItemPosition(item);
        int dataCount = getDefItemCount();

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
        // This is set on every bind so that a recycled row cannot keep a visible indicator from an
        // earlier binding.
        holder.setVisible(R.id.iv_selected, false);

        // 最后一条分割线看不到
        holder.setVisible(R.id.iv_line, position != (dataCount - 1));
    }

}
