/*
 * Binds CustomTemplateFragment's refresh layout, list and empty view from the inflated layout,
 * throwing if an id is missing or has the wrong type, and routes clicks on the customize button to
 * onClicked. The listener is a DebouncingOnClickListener, so a click that comes too soon after
 * another is dropped, which keeps quick repeated taps from opening the dialer twice.
 */
package com.teltevex.talentservice.module.contract.template.custom;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;

public class CustomTemplateFragment_ViewBinding implements Unbinder {
  public CustomTemplateFragment_ViewBinding(final CustomTemplateFragment target, View source) {
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'listEmptyView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_customize, "method 'onClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
