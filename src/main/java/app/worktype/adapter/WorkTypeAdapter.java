/*
 * Binds each WorkTypeItemBean to an inc_multi_select_item row, showing its name, an optional
 * description and a name color that reflects its select flag.
 */
package app.worktype.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import java.util.List;

public class WorkTypeAdapter extends BaseQuickAdapter<WorkTypeItemBean, BaseViewHolder> {

    public Context context;

    public WorkTypeAdapter(Context context, List<WorkTypeItemBean> workTypeStreets) {
        super(R.layout.inc_multi_select_item, workTypeStreets);
        this.context = context;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, WorkTypeItemBean item) {
        final int position = helper.getLayoutPosition();

        helper.setText(R.id.tv_name, item.getName());

        // Both branches set tv_info, because rows are recycled and a row reused for an item
        // without a description would otherwise keep the old text visible.
        if(!TextUtils.isEmpty(item.getProductDescription())){
            helper.setVisible(R.id.tv_info, true);
            helper.setText(R.id.tv_info, item.getProductDescription());
        }else {
            helper.setGone(R.id.tv_info, true);
        }

        // The color is likewise set in both cases, so a recycled row never keeps a previous item's
        // selection color.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.text_select));
        } else {
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.text_default));
        }
    }
}
