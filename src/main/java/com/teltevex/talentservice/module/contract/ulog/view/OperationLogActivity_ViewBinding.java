package com.teltevex.talentservice.module.contract.ulog.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import app.ui.c_2;

import com.teltevex.talentservice.R;

/**
 * Binds the refresh layout and the list of the inflated layout into the activity's fields. Ids and
 * types must match those fields.
 */
public class OperationLogActivity_ViewBinding implements Unbinder {
  public OperationLogActivity_ViewBinding(OperationLogActivity target, View source) {
    target.mOperationLogRefresh = c_2.d(source, R.id.operation_log_refresh, "field 'mOperationLogRefresh'", SwipeRefreshLayout.class);
    target.mSOperationLogListRv = c_2.d(source, R.id.operation_log_list_rv, "field 'mSOperationLogListRv'", RecyclerView.class);
  }
}
