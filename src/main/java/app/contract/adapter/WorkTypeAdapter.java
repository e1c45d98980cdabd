/*
 * Shows work-type names in the item_work_type layout and keeps a single-choice highlight. convert
 * colors a row by its item's select flag. selectWorkType rewrites the flags across the data so
 * that exactly one item is marked, then rebinds every row.
 */
package app.contract.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class WorkTypeAdapter extends BaseQuickAdapter<WorkTypeItemBean, BaseViewHolder> {

    public WorkTypeAdapter(@Nullable List<WorkTypeItemBean> data) {
        super(R.layout.item_work_type, data);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, WorkTypeItemBean item) {
        helper.setText(R.id.work_type_tv, item.getName());
        if (item.isSelect()) {
            helper.setTextColor(R.id.work_type_tv, ContextCompat.getColor(getContext(), R.color.color_007C80));
        } else {
            helper.setTextColor(R.id.work_type_tv, ContextCompat.getColor(getContext(), R.color.color_989997));
        }
    }

    public void selectWorkType(int index) {
        // Clears every flag first so that the previous choice is dropped.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(false);
        }
        // The index must lie within the data list, or get throws IndexOutOfBoundsException after
        // all flags have already been cleared.
        getData().get(index).setSelect(true);

        // Rebinds every row so that both the old and new selections repaint.
        notifyDataSetChanged();
    }
}
