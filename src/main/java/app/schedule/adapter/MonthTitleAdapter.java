/*
 * Lays out the month header above the schedule grid, one fixed-size text cell per month. The width
 * comes from the screen width less 60dp, divided by the month count. Cells at odd adapter
 * positions keep their space but hide their text.
 */
package app.schedule.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.ScheduleEveryMonthBean;

import app.util.DensityUtils;

import java.util.List;

public class MonthTitleAdapter extends BaseQuickAdapter<ScheduleEveryMonthBean, BaseViewHolder> {
    public int itemWidth;
    public int itemHeight;
    public MonthTitleAdapter(Context context,List<ScheduleEveryMonthBean> itemBeans) {
        super(R.layout.item_horizontal_schedule_month,itemBeans);
        Log.e("==========","===="+itemBeans.size());

        // itemBeans must not be empty because its size is the divisor. The 60dp margin differs
        // from the 70dp in MonthScheduleAdapter, so for the same month count a title cell is wider
        // than a month strip.
        itemWidth = (ScreenUtils.getScreenWidth(context) - DensityUtils.dpToPx(context,60.0F))/itemBeans.size();
        itemHeight = DensityUtils.dpToPx(context,40.0F);
    }

    @Override
    public void convert(BaseViewHolder helper, ScheduleEveryMonthBean item) {
        TextView tvMonth = (TextView) helper.findView(R.id.tv_month_title);
        ViewGroup.LayoutParams params = tvMonth.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
        tvMonth.setLayoutParams(params);
        // only every second month gets a visible title
        if(helper.getLayoutPosition() % 2 == 0){
            tvMonth.setVisibility(View.VISIBLE);
            // Months below 10 are zero-padded, so month 3 shows "03月" and month 11 shows "11月".
            if(item.getMonth() < 10){
                helper.setText(R.id.tv_month_title,"0"+item.getMonth()+"月");
            }else{
                helper.setText(R.id.tv_month_title,item.getMonth()+"月");
            }
        }else{
            // INVISIBLE rather than GONE keeps the cell's width, so later titles stay in line with
            // their months.
            tvMonth.setVisibility(View.INVISIBLE);
        }
    }
}
