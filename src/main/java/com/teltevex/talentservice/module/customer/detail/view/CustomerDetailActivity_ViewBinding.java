/*
 * Wires the views of a customer-detail layout into fields of CustomerDetailActivity and sends
 * clicks from seven views to its single onButtonClick handler. The constructor does all the work.
 * Each lookup goes through Butterknife's Utils, which throw when a required id is absent from
 * source or the view has the wrong type, so the layout and these ids must stay in step. Every
 * click listener is a DebouncingOnClickListener, which ignores a repeat click that arrives before
 * the first has been handled. No reference to the target is kept, and unbind does nothing.
 */
package com.teltevex.talentservice.module.customer.detail.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.widget.AutoDetailHorizontalView;
import com.teltevex.talentservice.module.widget.AutoTextLineBreakLayout;
import com.teltevex.talentservice.utils.topitemselector.MTopSelectorController;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
  /**
   * source must be the root view that holds every id below. If a lookup throws part way through,
   * the fields before it are already assigned and the ones after it are never reached.
   */
  public CustomerDetailActivity_ViewBinding(final CustomerDetailActivity target, View source) {
    target.topSelector = Utils.findRequiredViewAsType(source, R.id.topSelector, "field 'topSelector'", MTopSelectorController.class);
    target.CustomerInfoViewpager = Utils.findRequiredViewAsType(source, R.id.CustomerInfoViewpager, "field 'CustomerInfoViewpager'", ViewPager.class);
    // Reused for each view that needs a listener, so it only ever refers to the view being wired
    // at that moment.
    View view;
    // The description names both the field and the click method, so a failure message points at
    // both.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onButtonClick'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", Button.class);
    // Every listener forwards the clicked view itself, so onButtonClick must tell btn_more,
    // tv_signState and the other views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.lineWorkTypeTags = Utils.findRequiredViewAsType(source, R.id.lineWorkTypeTags, "field 'lineWorkTypeTags'", AutoTextLineBreakLayout.class);
    target.customerTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'customerTitle'", TextView.class);
    target.tv_work_label = Utils.findRequiredViewAsType(source, R.id.tv_work_label, "field 'tv_work_label'", TextView.class);
    target.tv_employment_area = Utils.findRequiredViewAsType(source, R.id.tv_employment_area, "field 'tv_employment_area'", AutoDetailHorizontalView.class);
    target.tv_customer_ownership = Utils.findRequiredViewAsType(source, R.id.tv_customer_ownership, "field 'tv_customer_ownership'", AutoDetailHorizontalView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_signState, "field 'tvSignState' and method 'onButtonClick'");
    target.tvSignState = Utils.castView(view, R.id.tv_signState, "field 'tvSignState'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'tvUpdateTime'", TextView.class);
    target.llMark = Utils.findRequiredViewAsType(source, R.id.ll_mark, "field 'llMark'", LinearLayout.class);
    target.mBottomSearchRl = Utils.findRequiredViewAsType(source, R.id.mBottomSearchRl, "field 'mBottomSearchRl'", RelativeLayout.class);
    // No type is requested here, so any view carrying this id is accepted without a cast check.
    target.mBottomLine = Utils.findRequiredView(source, R.id.mBottomLine, "field 'mBottomLine'");
    target.mBottomAreaLl = Utils.findRequiredViewAsType(source, R.id.mBottomAreaLl, "field 'mBottomAreaLl'", LinearLayout.class);
    // btn_call, title_back, btn_add_contract, tv_contractNum and fab_follow_record only get a
    // listener. No field receives them, and the view is not kept after wiring.
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_contract, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contractNum, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_follow_record, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  /**
   * Empty: after this call the fields stay set and the listeners stay attached, and there is no
   * stored target to release.
   */
  @Override
  public void unbind() {
  }
}
