/*
 * Connects the activity's three views to its fields and sends clicks on the back and add buttons
 * to onClicked when the binding is built.
 */
package com.teltevex.talentservice.module.mine.serviceitem;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ServiceItemsActivity_ViewBinding implements Unbinder {

  public ServiceItemsActivity_ViewBinding(ServiceItemsActivity target, View source) {
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mSwipeRv = Utils.findRequiredViewAsType(source, R.id.mSwipeRv, "field 'mSwipeRv'", SwipeRecyclerView.class);
    target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'listEmptyView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClicked'");
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // reaches onClicked only once and does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
