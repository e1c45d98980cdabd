/*
 * Finds the refresh layout and the log list in the inflated source and assigns them to the
 * activity's fields. findRequiredViewAsType fails if a view is missing or of another type, and
 * unbind does nothing.
 */
package com.teltevex.talentservice.module.contract.ulog.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.talentservice.R;

public class OperationLogActivity_ViewBinding implements Unbinder {
  public OperationLogActivity_ViewBinding(OperationLogActivity target, View source) {
    target.mOperationLogRefresh = Utils.findRequiredViewAsType(source, R.id.operation_log_refresh, "field 'mOperationLogRefresh'", SwipeRefreshLayout.class);
    target.mSOperationLogListRv = Utils.findRequiredViewAsType(source, R.id.operation_log_list_rv, "field 'mSOperationLogListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
