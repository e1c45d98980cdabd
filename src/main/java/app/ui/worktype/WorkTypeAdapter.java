/*
 * Shows work types as a three-column grid of buttons and lets the user mark up to three of them.
 * Selection lives in a SparseArray keyed by adapter position. toggleSelection edits that map and
 * rebinds every row. convert highlights a row only when the bean stored at its position has the
 * same id as the bean being bound.
 */
package app.ui.worktype;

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
import app.util.ToastUtils;
import app.util.DensityUtils;

import java.util.List;

public class WorkTypeAdapter extends BaseQuickAdapter<WorkTypeItemBean, BaseViewHolder> {

    public Context context;

    public WorkTypeAdapter(Context context, List<WorkTypeItemBean> data){
        super(R.layout.item_worktype, data);
        this.context = context;
    }

    public SparseArray<WorkTypeItemBean> mSelectedItemsIds = new SparseArray<>();

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void convert(BaseViewHolder holder, WorkTypeItemBean item) {
        TextView ibtnRight = holder.findView(R.id.btn_worktype);

        // Removes two 16dp edges and three 5dp gaps from the screen width and splits the rest into
        // three. For example, at 1080px with dp2px returning 48 and 15, (1080 - 96 - 45) / 3 = 313
        // by integer division.
        int width = (ScreenUtils. getScreenWidth(context)- DensityUtils.dp2px(context,16) * 2 - DensityUtils.dp2px(context, 5) * 3) / 3;

        ViewGroup.LayoutParams layoutParams = ibtnRight.getLayoutParams();
        layoutParams.width = width;

        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ibtnRight.setLayoutParams((ViewGroup.MarginLayoutParams) layoutParams);
        } else {
            ibtnRight.setLayoutParams(new ViewGroup.MarginLayoutParams(layoutParams));
        }

        final int position = holder.getLayoutPosition();

        //设置文字
        holder.setText(R.id.btn_worktype, item.getName());

        if (mSelectedItemsIds.get(position) != null && mSelectedItemsIds.get(position).getId() == item.getId()) {
            holder.setBackgroundResource(R.id.btn_worktype, R.drawable.shape_bg_blue_stroke);
        } else {
            holder.setBackgroundResource(R.id.btn_worktype, R.drawable.shape_worktype_normal);
        }

    }

    /**
     * Returns the live map, not a copy, so changes a caller makes alter the adapter's selection.
     */
    public SparseArray<WorkTypeItemBean> getSelectedItems() {
        return mSelectedItemsIds;
    }


    /**
     * Toggle the selection status of a given position
     *
     * @param position Position to toggle the selection status for.
     */
    public void toggleSelection(int position) {
        WorkTypeItemBean bean = this.getData().get(position);
        // A selected position is removed. A new one is added only while fewer than three are held;
        // otherwise a toast is shown and nothing changes.
        if (mSelectedItemsIds.get(position) != null) {
            mSelectedItemsIds.remove(position);
        } else if (mSelectedItemsIds.size() < 3) {
            mSelectedItemsIds.put(position, bean);
        } else {
            ToastUtils.showShortToast("只能选择3个");
        }
        notifyDataSetChanged();
    }

    /**
     * 设置已选择的
     */
    public void setSelectedItems(SparseArray<WorkTypeItemBean> items) {
        // The previous map is cleared before it is replaced, so a reference obtained earlier from
        // getSelectedItems becomes empty. No rebind is triggered here.
        mSelectedItemsIds.clear();
        mSelectedItemsIds = items;
    }



}
