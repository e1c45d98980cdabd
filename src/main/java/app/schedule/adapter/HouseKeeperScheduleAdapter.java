/*
 * Lists one row per housekeeper. Each row shows the name and a horizontal RecyclerView of that
 * person's months, filled by a MonthScheduleAdapter built from the row's month list. context is
 * kept for building the layout manager and the child adapter on each bind.
 */
package app.schedule.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.HouseKeeperScheduleBean;

import java.util.List;

public class HouseKeeperScheduleAdapter extends BaseQuickAdapter<HouseKeeperScheduleBean, BaseViewHolder> {
    public Context context;
    public HouseKeeperScheduleAdapter(Context context, List<HouseKeeperScheduleBean> values) {
        super(R.layout.item_housekeeper_schedule,values);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, HouseKeeperScheduleBean item) {
        helper.setText(R.id.tv_housekeeper_name,item.getName());
        RecyclerView rvSchedule = (RecyclerView) helper.findView(R.id.rv_housekeeper_schedule);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSchedule.setLayoutManager(manager);
        rvSchedule.setLayoutManager(manager);
        // MonthScheduleAdapter divides the available width by the list size, so getMonthBeanList
        // must not be empty.
        MonthScheduleAdapter scheduleAdapter = new MonthScheduleAdapter(context,item.getMonthBeanList());
        rvSchedule.setAdapter(scheduleAdapter);
    }
}
