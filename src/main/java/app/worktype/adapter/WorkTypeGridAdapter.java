/*
 * Binds WorkTypeItemBean items to rounded grid cells, sizing each cell so that columnCount cells
 * and their gaps fill the screen width, and styling a cell by its select flag. selectItem keeps a
 * single selection by tracking its index in selectedPosition and redrawing the list.
 */
package app.worktype.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import app.util.DensityUtils;

import java.util.List;

public class WorkTypeGridAdapter extends BaseQuickAdapter<WorkTypeItemBean, BaseViewHolder> {
    public Context context;

    // 列数
    public int columnCount = 3;
    /**
     * Index of the item last chosen through selectItem; -1 means none yet.
     */
    public int selectedPosition = -1;

    public WorkTypeGridAdapter(Context context, List<WorkTypeItemBean> workTypeStreets, int columnCount) {
        super(R.layout.inc_multi_select_item_round, workTypeStreets);
        this.context = context;
        this.columnCount = columnCount;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, WorkTypeItemBean item) {
        TextView tvContent = (TextView) helper.findView(R.id.tv_name);
        // 屏幕宽度减去左右边距
        int availableWidth = ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 16.0F) * 2;
        // 项目间距
        int itemSpacing = DensityUtils.dp2px(context, 5.0F);
        // 计算项目宽度
        int itemWidth = (availableWidth - itemSpacing * (columnCount - 1)) / columnCount;
        // 设置项目宽度
        ViewGroup.LayoutParams lp = tvContent.getLayoutParams();
        // Example: on a 1080 px screen where 16 dp is 48 px and 5 dp is 15 px, 984 px are
        // available, and 3 columns give (984 - 30) / 3 = 318 px, truncated by integer division;
        // columnCount must be at least 1.
        lp.width = itemWidth;
        // The params are set back on the view so that the new width takes effect, wrapped as
        // margin params when they are not already.
        tvContent.setLayoutParams(lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : new ViewGroup.MarginLayoutParams(lp));

        final int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_name, item.getName());
        // Selected items get the bg_common_btn_round_unselect background and the text_select
        // color, all others bg_round_unselect_btn and text_default.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.tv_name, R.drawable.bg_common_btn_round_unselect);
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.text_select));
        } else {
            helper.setBackgroundResource(R.id.tv_name, R.drawable.bg_round_unselect_btn);
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.text_default));
        }
    }

    public void selectItem(int position) {
        // The previous item is deselected first, so this method keeps at most one item selected;
        // position must be a valid index into getData().
        if(selectedPosition >= 0){
            getData().get(selectedPosition).setSelect(false);
        }
        selectedPosition = position;
        getData().get(selectedPosition).setSelect(true);
        notifyDataSetChanged();
    }

    /**
     * This constructor keeps the default of three columns.
     */
    public WorkTypeGridAdapter(Context context, List<WorkTypeItemBean> workTypeStreets) {
        super(R.layout.inc_multi_select_item_round, workTypeStreets);
        this.context = context;
    }
}
