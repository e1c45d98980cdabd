/*
 * Shows work types as single-choice chips: selected ones have a blue background and white text,
 * and the others are grey. The adapter remembers the selected index, so selectPosition clears only
 * that one item instead of scanning the list.
 */
package e.i.a.b.i.c.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import java.util.List;

/**
 * 单选工种类型
 *
 */
public class WorkTypeTrackingAdapter extends BaseQuickAdapter<WorkTypeItemBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first item is treated as selected; a negative value makes selectPosition
     * skip the clearing step.
     */
    public int selectedPosition = 0;

    public WorkTypeTrackingAdapter(@Nullable List<WorkTypeItemBean> data) {
        super(R.layout.item_work_type_tracking, data);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(@NonNull BaseViewHolder holder, WorkTypeItemBean item) {
        holder.setText(R.id.tv_work_type, item.getName());
        holder.setBackgroundResource(R.id.tv_work_type,
                item.isSelect() ? R.drawable.blue_bg_circle : R.drawable.dialog_bg_solid_gray);
        holder.setTextColor(R.id.tv_work_type, ContextCompat.getColor(getContext(),
                item.isSelect() ? R.color.white : R.color.grey_3e));

    }

    /**
     * Relies on selectedPosition naming the item whose flag is set. Both the old and the new index
     * must be inside the data list.
     */
    public void selectPosition(int position) {
        //先对已选中的置为false
        if(selectedPosition >= 0)
            getData().get(selectedPosition).setSelect(false);
        selectedPosition = position;
        //再将改变的重新设置为true
        getData().get(selectedPosition).setSelect(true);
        notifyDataSetChanged();
    }

}
