/*
 * Binds ScheduleTableActivity's four view fields by id from the inflated layout: the month bar,
 * the refresh layout, the schedule list and the empty view. Each lookup is required and
 * type-checked, so a missing id or a view of another class fails when binding runs. No click
 * listeners are set here.
 */
package com.teltevex.talentservice.module.contract.scheduletable.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.talentservice.R;

public class ScheduleTableActivity_ViewBinding implements Unbinder {

    public ScheduleTableActivity_ViewBinding(final ScheduleTableActivity target, View source) {

        target.mMonthRecycler = Utils.findRequiredViewAsType(source, R.id.month_recycler, "field 'mMonthRecycler'", RecyclerView.class);
        target.mScheduleTableRefresh = Utils.findRequiredViewAsType(source, R.id.schedule_table_refresh, "field 'mScheduleTableRefresh'", SwipeRefreshLayout.class);
        target.mScheduleTableListRv = Utils.findRequiredViewAsType(source, R.id.schedule_table_list_rv, "field 'mScheduleTableListRv'", RecyclerView.class);
        target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'listEmptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
