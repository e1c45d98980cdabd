/*
 * Renders warning-info entries as tags that show each entry's value and take their style from its
 * select flag. Selection lives in the items themselves, so a tag's look changes only when its flag
 * changes and the row is rebound.
 */
package talent.evaluate.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ShapeStyleUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.WanningBean;

import java.util.List;

/**
 * 预警信息标签
 */
public class WarningTagAdapter extends BaseQuickAdapter<WanningBean.WanningInfo, BaseViewHolder> {

    public WarningTagAdapter(int layoutResId, @Nullable List<WanningBean.WanningInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WanningBean.WanningInfo warnItem) {
        RelativeLayout layout1 = holder.getView(R.id.rl_item);
        holder.setText(R.id.tv_item, warnItem.getValue());
        ShapeStyleUtils shapeStyleUtils = ShapeStyleUtils.getInstance();
        // A selected tag gets blue text, a light-blue fill and a 1-unit blue stroke. An unselected
        // tag gets gray text, and its stroke uses the fill colour, so the border disappears but
        // keeps its width and the tag does not change size between states.
        if(warnItem.isSelect()) {
            holder.setTextColor(R.id.tv_item, Color.parseColor("#0089FF"));
            shapeStyleUtils.setShapeBackgroundColor(layout1, "#E5F3FF");
            shapeStyleUtils.setShapeStroke(layout1, 1, "#0089FF");
        } else {
            holder.setTextColor(R.id.tv_item, Color.parseColor("#333333"));
            shapeStyleUtils.setShapeStroke(layout1, 1, "#F5F6FA");
            shapeStyleUtils.setShapeBackgroundColor(layout1, "#F5F6FA");
        }
    }

}
