/*
 * Binds the two views of FollowRecordsFragment by id when the view is created and clears them
 * again in unbind. It keeps the target so that unbind knows which fragment to clear.
 */
package com.teltevex.talentservice.module.customer.detail.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;

public class FollowRecordsFragment_ViewBinding implements Unbinder {
  private FollowRecordsFragment target;

  public FollowRecordsFragment_ViewBinding(final FollowRecordsFragment target, View source) {
    this.target = target;

    target.flowRecordList = Utils.findRequiredViewAsType(source, R.id.flowRecordList, "field 'flowRecordList'", RecyclerView.class);
    target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.listEmptyView, "field 'listEmptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FollowRecordsFragment target = this.target;
    // A second unbind finds target null and returns, so repeated calls do nothing.
    if (target == null) return;
    this.target = null;

    target.flowRecordList = null;
    target.listEmptyView = null;
  }
}
