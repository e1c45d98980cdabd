/*
 * Shows work types as single-choice options, drawing a selected name in white and the others in
 * grey. selectPosition clears every item's flag, sets the chosen one and rebinds all rows.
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
public class WorkTypeSingleAdapter extends BaseQuickAdapter<WorkTypeItemBean, BaseViewHolder> {
    public WorkTypeSingleAdapter(@Nullable List<WorkTypeItemBean> data) {
        super(R.layout.item_work_type, data);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(@NonNull BaseViewHolder holder, WorkTypeItemBean item) {
        holder.setText(R.id.tv_type_name, item.getName());
        holder.setTextColor(R.id.tv_type_name, ContextCompat.getColor(getContext(), item.isSelect() ? R.color.white : R.color.grey_3e));

    }

    /**
     * After a call exactly one item is selected. The position must lie within the data list, or
     * the get call throws.
     */
    public void selectPosition(int position) {
        //先对所有的置为false
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(false);
        }
        //再将改变的重新设置为true
        getData().get(position).setSelect(true);
        notifyDataSetChanged();
    }

}
