/*
 * Draws each month of a schedule as a strip of day cells, green for scheduled days and white
 * otherwise. The constructor fixes the shared month and cell sizes from the screen width and the
 * month count. convert then rebuilds one month's cells on each bind. The month list must be
 * non-empty because its size is a divisor.
 */
package app.schedule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.ScheduleEveryDayBean;
import com.teltevex.talentservice.bean.ScheduleEveryMonthBean;

import app.util.DensityUtils;

import java.util.List;

public class MonthScheduleAdapter extends BaseQuickAdapter<ScheduleEveryMonthBean,BaseViewHolder> {

    /**
     * One month's width is the screen width less 70dp, split evenly across the months. For
     * example, with a 1080px screen and 70dp equal to 210px, ten months give (1080 - 210) / 10 =
     * 87px.
     */
    public int itemWidth;
    public int itemHeight;
    /**
     * Recomputed in convert for each month, since it depends on that month's day count.
     */
    public int dayWidth;
    public int dayHeight;

    public Context context;
    public MonthScheduleAdapter(Context context,List<ScheduleEveryMonthBean> itemBeans) {
        super(R.layout.item_month_schedule_item,itemBeans);
        itemWidth = (ScreenUtils.getScreenWidth(context) - DensityUtils.dpToPx(context,70.0F))/itemBeans.size();
        itemHeight = DensityUtils.dpToPxInt(context,48.0F);

        dayHeight = DensityUtils.dpToPxInt(context,32.0F);

        int dayDivideWidth = DensityUtils.dpToPxInt(context,0.5f);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ScheduleEveryMonthBean item) {
        LinearLayout llContainer = (LinearLayout) helper.findView(R.id.ll_month_item);
        ViewGroup.LayoutParams params = llContainer.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
        llContainer.setLayoutParams(params);
        List<ScheduleEveryDayBean> dayBeanList = item.getDayBeanList();

        // The division happens before the +1. With itemWidth 87 and 29 days, 87 / 29 = 3, plus 1
        // gives 4px per cell.
        dayWidth = itemWidth/item.getDayBeanList().size()+1;

        // Clears the cells from the row's previous binding first; otherwise a recycled row would
        // keep its old cells and add new ones.
        llContainer.removeAllViews();
        // one coloured cell per day of the month
        for(int i = 0 ; i < dayBeanList.size() ;i++){
            View v = new View(context);
            ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    ,ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.width = dayWidth;
            params2.height = dayHeight;
            v.setLayoutParams(params2);
            // Each cell's colour depends only on that day's isScheduled flag.
            if(dayBeanList.get(i).isScheduled()){
                v.setBackgroundColor(context.getResources().getColor(R.color.color_green_007D3C));
            }else{
                v.setBackgroundColor(Color.WHITE);
            }

            llContainer.addView(v);
        }
    }
}
