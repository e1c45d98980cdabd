/*
 * Shows a table of housekeepers' working days across the current month and the next twelve.
 * initData builds the month list, sets up the horizontal month bar and the vertical table, then
 * asks SchedulePresenter for the first page. The presenter answers through showSchedules, which
 * turns each schedule entry into a row with its own copy of the months. It then marks the working
 * days of each contract span through fillScheduleDays. loadPage and showError share pageNum and
 * isRefresh, so a failed next-page request can be undone.
 */
package com.teltevex.talentservice.module.contract.scheduletable.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.HouseKeeperScheduleBean;
import com.teltevex.talentservice.bean.ScheduleDtoListBean;
import com.teltevex.talentservice.bean.ScheduleEveryMonthBean;
import com.teltevex.talentservice.bean.ScheduleListBean;
import com.teltevex.talentservice.module.base.BaseMVPActivity;

import app.schedule.adapter.HouseKeeperScheduleAdapter;
import app.schedule.adapter.MonthTitleAdapter;
import schedule.presenter.SchedulePresenter;
import schedule.view.ScheduleView;
import app.util.DateUtils;
import app.util.ToastUtils;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ScheduleTableActivity extends BaseMVPActivity<SchedulePresenter> implements ScheduleView {

    @BindView(R.id.month_recycler)
    public RecyclerView mMonthRecycler;//顶部月份列表
    @BindView(R.id.schedule_table_refresh)
    public SwipeRefreshLayout mScheduleTableRefresh;//排班表格刷新
    @BindView(R.id.schedule_table_list_rv)
    public RecyclerView mScheduleTableListRv;//排班表格
    @BindView(R.id.emptyView)
    public LinearLayout listEmptyView;//空布局

    public HouseKeeperScheduleAdapter scheduleAdapter;//排班表格适配器
    public MonthTitleAdapter monthAdapter;//月份标题栏适配器
    /**
     * Set by loadPage so that showError can tell a failed refresh from a failed next-page request.
     */
    public boolean isRefresh;//刷新
    public int pageNum = 1;//加载的页码
    /**
     * Rows build up here across pages, and the whole list is handed to the adapter after each
     * response.
     */
    public List<HouseKeeperScheduleBean> houseKeeperScheduleList = new ArrayList<>();//最终呈现数据
    /**
     * Thirteen months in order, starting from the current one; used for the header bar and copied
     * into every row.
     */
    public List<ScheduleEveryMonthBean> monthList = new ArrayList<>();//月份标题

    @Override
    public Object getContentLayout() {
        return R.layout.activity_schedule_table;
    }

    @Override
    public void initData(Intent intent) {
        //界面初始化
        ActivityUtils.setStatusBar(this, false, true,R.color.colorWhite);
        setHeaderTitle(getResources().getString(R.string.contract_work_schedule), true);

        //动态填充月份标题数据
        Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        //显示当前月份及后12个月
        for (int i = currentMonth; i < currentMonth + 13; i++) {
            if (i > 12) {
                monthList.add(new ScheduleEveryMonthBean(year + 1, (i - 1) % 12 + 1));
            } else {
                monthList.add(new ScheduleEveryMonthBean(year, i));
            }
        }

        //根据时间填充正确的排班表格
        scheduleAdapter = new HouseKeeperScheduleAdapter(this, null);
        mScheduleTableListRv.setLayoutManager(new LinearLayoutManager(this));
        mScheduleTableListRv.setAdapter(scheduleAdapter);

        //填充顶部月份标题栏
        monthAdapter = new MonthTitleAdapter(this, monthList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mMonthRecycler.setLayoutManager(linearLayoutManager);
        mMonthRecycler.setAdapter(monthAdapter);

        //获取班次信息
        loadPage(true);
    }

    @Override
    public SchedulePresenter createPresenter() {
        return new SchedulePresenter(this);
    }

    public void loadPage(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A refresh always restarts at page 1; any other call moves on one page, for example from
        // 2 to 3.
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum += 1;
        }
        //请求班次信息
        presenter.loadSchedule(pageNum);
    }

    /**
     * 填充班次信息
     */
    @Override
    public void showSchedules(List<ScheduleListBean> scheduleList) {
        // A null or empty response adds no rows. The adapter is still reset with the existing list
        // and the loading dialog is still closed.
        if (scheduleList != null && scheduleList.size() > 0) {
            Calendar calendar = Calendar.getInstance();
            int currentMonth = calendar.get(Calendar.MONTH);
            //先构建数据结构
            for (int i = 0; i < scheduleList.size(); i++) {
                ScheduleListBean scheduleBean = scheduleList.get(i);
                HouseKeeperScheduleBean houseKeeperSchedule = new HouseKeeperScheduleBean();
                houseKeeperSchedule.setName(scheduleBean.getName());
                // Each row gets its own copy of monthList before its days are filled, because
                // fillScheduleDays marks days in the months it looks up through getBuildMonth.
                List<ScheduleEveryMonthBean> rowMonths = new ArrayList<>();
                for (ScheduleEveryMonthBean month : monthList) {
                    rowMonths.add(new ScheduleEveryMonthBean(month.getYear(), month.getMonth()));
                }
                houseKeeperSchedule.setMonthBeanList(rowMonths);
                houseKeeperScheduleList.add(houseKeeperSchedule);
                //每个schedule中根据每个合同时间算出上班日期
                if (scheduleBean.getScheduleDtoList() != null && scheduleBean.getScheduleDtoList().size() > 0) {
                    List<ScheduleDtoListBean> scheduleDtoList = scheduleBean.getScheduleDtoList();
                    for (int j = 0; j < scheduleDtoList.size(); j++) {
                        fillScheduleDays(houseKeeperSchedule, scheduleDtoList.get(j).getServiceStartTime(), scheduleDtoList.get(j).getServiceEndTime());
                    }
                }
            }
        }
        scheduleAdapter.setNewData(houseKeeperScheduleList);
        hideLoading();
    }

    /**
     * 在已包含所有月份的数据结构上填充上班日期
     */
    public final void fillScheduleDays(HouseKeeperScheduleBean houseKeeperSchedule, String startTime, String endTime) {
        // Each time is read from the day part before the first space, split on '-' into year,
        // month and day. A value not in year-month-day form makes Integer.parseInt or the array
        // access throw.
        Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentYear = calendar.get(Calendar.YEAR);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        String[] startTimeArr = startTime.split(" ")[0].split("-");
        String[] endTimeArr = endTime.split(" ")[0].split("-");
        int inStartYear = Integer.parseInt(startTimeArr[0]);
        int inStartMonth = Integer.parseInt(startTimeArr[1]);
        int inStartDay = Integer.parseInt(startTimeArr[2]);
        int inEndYear = Integer.parseInt(endTimeArr[0]);
        int inEndMonth = Integer.parseInt(endTimeArr[1]);
        int inEndDay = Integer.parseInt(endTimeArr[2]);

        // A span is dropped early if it ends before this year or starts after next year. It is
        // also dropped if DateUtils reports its end as past, or if its start lies after the date a
        // year ahead. Only spans that remain are clamped and marked.
        if (inEndYear < currentYear) {//合同上户的结束时间超过了
            return;
        }
        if (inStartYear > currentYear + 1) {
            return;
        }
        if (DateUtils.isDateExpired(endTime)) {//合同下户时间是过去时间，不计算上班日期
            return;
        }
        String nextYearDate = DateUtils.getNextYearDate();
        if (DateUtils.isDateAfter(nextYearDate, startTime)) {//上户时间是未来1年后，合同暂不计算
            return;
        }
        //开始时间<当前时间，将开始时间变为当前月份的第一天
        if (inStartYear < currentYear) {
            inStartYear = currentYear;
            inStartMonth = currentMonth;
            inStartDay = 1;
        } else if (inStartYear == currentYear && inStartMonth < currentMonth) {
            inStartMonth = currentMonth;
            inStartDay = 1;
        }
        //结束时间最多为当前时间+1年
        if (inEndYear > currentYear + 1) {
            inEndYear = currentYear + 1;
            inEndMonth = currentMonth;
            inEndDay = DateUtils.getDaysInMonth(inEndYear, inEndMonth);
        } else if (inEndYear == currentYear + 1 && inEndMonth > currentMonth) {
            inEndYear = currentYear + 1;
            inEndMonth = currentMonth;
            inEndDay = DateUtils.getDaysInMonth(inEndYear, inEndMonth);//需要自动变为月底
        }
        //起止在同一年
        if (inStartYear == inEndYear) {
            for (int i = inStartMonth; i <= inEndMonth; i++) {
                ScheduleEveryMonthBean houseKeeperScheduleMonth = houseKeeperSchedule.getBuildMonth(inStartYear, i);
                int inDaysInMonth = DateUtils.getDaysInMonth(inStartYear, i);
                if (inStartMonth == inEndMonth) {
                    houseKeeperScheduleMonth.getMonthDaysList(inStartDay, inEndDay);
                } else {
                    if (i == inStartMonth) {
                        houseKeeperScheduleMonth.getMonthDaysList(inStartDay, inDaysInMonth);
                    } else if (i == inEndMonth) {
                        houseKeeperScheduleMonth.getMonthDaysList(1, inEndDay);
                    } else {
                        houseKeeperScheduleMonth.getMonthDaysList(1, inDaysInMonth);
                    }
                }
            }
        } else {
            // After the clamps, a span that crosses years runs from the current year into the
            // next. Example with the current month 5: a span from month 10 day 15 to month 2 day 3
            // of next year marks month 10 from day 15, months 11, 12 and 1 in full, and month 2 up
            // to day 3.
            for (int i = inStartYear; i <= inEndYear; i++) {
                if (currentYear == i) {
                    for (int j = inStartMonth; j <= 12; j++) {
                        ScheduleEveryMonthBean houseKeeperScheduleMonth = houseKeeperSchedule.getBuildMonth(i, j);
                        int currentMonthDays = DateUtils.getDaysInMonth(currentYear, j);
                        if (j == inStartMonth) {
                            houseKeeperScheduleMonth.getMonthDaysList(inStartDay, currentMonthDays);
                        } else {
                            houseKeeperScheduleMonth.getMonthDaysList(1, currentMonthDays);
                        }
                    }
                } else {
                    for (int j = 1; j <= inEndMonth; j++) {
                        ScheduleEveryMonthBean houseKeeperScheduleMonth = houseKeeperSchedule.getBuildMonth(i, j);
                        int currentMonthDays = DateUtils.getDaysInMonth(i, j);
                        if (j == inEndMonth) {
                            houseKeeperScheduleMonth.getMonthDaysList(1, inEndDay);
                        } else {
                            houseKeeperScheduleMonth.getMonthDaysList(1, currentMonthDays);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showError(String msg) {
        //请求失败时回退页码，下次仍加载同一页
        if (!isRefresh && pageNum > 1) {
            pageNum -= 1;
        }
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }
}
