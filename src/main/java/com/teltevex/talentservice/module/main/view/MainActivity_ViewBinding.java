/*
 * Fills MainActivity's tab TextViews and bottom mask from the given root view and routes the four
 * tab buttons to onButtonClick. Each lookup throws if its id is absent from the layout, naming the
 * field or method it was for. Clicks go through DebouncingOnClickListener, which drops further
 * clicks until the main thread has handled the first. unbind is empty, so the fields and listeners
 * stay in place after it is called.
 */
package com.teltevex.talentservice.module.main.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    target.mHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mHome'", TextView.class);
    target.mCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'mCustomer'", TextView.class);
    target.mDomestic = Utils.findRequiredViewAsType(source, R.id.tv_domestic, "field 'mDomestic'", TextView.class);
    target.mMineTv = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mMineTv'", TextView.class);
    target.bottomMaskView = Utils.findRequiredView(source, R.id.bottomMaskView, "field 'bottomMaskView'");
    Utils.findRequiredView(source, R.id.btn_home, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    Utils.findRequiredView(source, R.id.btn_customer, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    Utils.findRequiredView(source, R.id.btn_domestic, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    Utils.findRequiredView(source, R.id.btn_mine, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
