/*
 * Single-choice grid adapter for WorkTypeItemBean entries laid out three to a row. selectItem
 * records the chosen item under its position in selectedItems and rebinds. convert highlights a
 * row only when the entry stored for its layout position has the same id as the bound bean.
 */
package app.contract.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.DensityUtils;

import java.util.List;

public class WorkTypeAdapter extends BaseQuickAdapter<WorkTypeItemBean, BaseViewHolder> {

    /**
     * Keyed by adapter position; after selectItem it holds exactly one entry. getSelectedItems
     * returns this same instance, so callers see later changes.
     */
    public SparseArray<WorkTypeItemBean> selectedItems = new SparseArray<>();
    public Context context;

    public WorkTypeAdapter(Context context, List<WorkTypeItemBean> itemBeans) {
        super(R.layout.item_work_type, itemBeans);
        this.context = context;

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder baseViewHolder, WorkTypeItemBean bean) {
        TextView titleView = baseViewHolder.findView(R.id.tv_title);
        // Same three-per-row width formula as the choose-item adapter, applied here to the title
        // view rather than a root layout.
        int itemWidth = (ScreenUtils.getScreenWidth(context) - 2 * DensityUtils.dp2px(context, 16) - 3 * DensityUtils.dp2px(context, 5)) / 3;
        ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
        layoutParams.width = itemWidth;
        titleView.setLayoutParams(layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : new ViewGroup.MarginLayoutParams(layoutParams));
        int position = baseViewHolder.getLayoutPosition();
        baseViewHolder.setText(R.id.tv_title, bean.getName());
        WorkTypeItemBean selectItem = selectedItems.get(position);
        // Both checks matter: a missing entry means no selection, and an id mismatch covers a
        // stored item that does not match the row now bound at this position.
        if (selectItem == null || selectItem.getId() != bean.getId()) {
            baseViewHolder.setBackgroundResource(R.id.tv_title, R.drawable.bg_round_grey_border);
            baseViewHolder.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.color_333));
        } else {
            baseViewHolder.setBackgroundResource(R.id.tv_title, R.drawable.bg_round_green);
            baseViewHolder.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.color_main));
        }
    }

    public SparseArray<WorkTypeItemBean> getSelectedItems() {
        return selectedItems;
    }

    public void selectItem(int position) {
        WorkTypeItemBean selected = getData().get(position);
        selectedItems.clear();
        selectedItems.put(position, selected);
        notifyDataSetChanged();
    }
}
