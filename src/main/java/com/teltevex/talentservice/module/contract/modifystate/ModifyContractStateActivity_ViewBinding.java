package com.teltevex.talentservice.module.contract.modifystate;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import app.ui.c_2;

import com.facebook.stetho.R;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;
import com.teltevex.talentservice.module.widget.AutoAddSelectItemView;
import com.teltevex.talentservice.module.widget.AutoEditInputHorizontalView;

public class ModifyContractStateActivity_ViewBinding implements Unbinder {
  public ModifyContractStateActivity_ViewBinding(final ModifyContractStateActivity target,
      View source) {
    View view;
    view = c_2.c(source, R.id.cancel_action, "field 'cancelAction' and method 'onButtonClick'");
    target.cancelAction = c_2.a(view, R.id.cancel_action, "field 'cancelAction'", TextView.class);
    // DebouncingOnClickListener drops repeated taps that arrive together, so a double tap on a
    // button runs onButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = c_2.c(source, 2131231833, "field 'sureAction' and method 'onButtonClick'");
    target.sureAction = c_2.a(view, 2131231833, "field 'sureAction'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    target.rlInService = c_2.d(source, 2131231646, "field 'rlInService'", LinearLayout.class);
    target.rlCompleteService = c_2.d(source, 2131231627, "field 'rlCompleteService'", LinearLayout.class);
    target.rlSuspendContract = c_2.d(source, 2131231665, "field 'rlSuspendContract'", LinearLayout.class);
    target.rlCancleContract = c_2.d(source, 2131231626, "field 'rlCancleContract'", LinearLayout.class);
    target.tvCancleReason = c_2.d(source, 2131232001, "field 'tvCancleReason'", AutoAddSelectItemView.class);
    target.tvRefundAmount = c_2.b(source, 2131232226, "field 'tvRefundAmount'", AutoEditInputHorizontalView.class);
    target.etMarks = c_2.b(source, 2131231057, "field 'etMarks'", EditText.class);
    target.marksLeftNum = c_2.b(source, 2131231460, "field 'marksLeftNum'", TextView.class);
    target.tvIsSupplementaryContract = c_2.d(source, 2131232140, "field 'tvIsSupplementaryContract'", AutoAddSelectItemView.class);
    view = c_2.c(source, 2131232261, "method 'onButtonClick'");
    // This date field is both bound and made clickable here; the click opens the type 4 picker.
    target.tvSelectSupplementaryContract = c_2.a(view, 2131232261, "field 'tvSelectSupplementaryContract'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    target.tvIsSupplementaryContractKeep = c_2.d(source, 2131232141, "field 'tvIsSupplementaryContractKeep'", AutoAddSelectItemView.class);
    view = c_2.c(source, 2131231995, "field 'tvCallTime' and method 'onButtonClick'");
    target.tvCallTime = c_2.a(view, 2131231995, "field 'tvCallTime'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    target.tvHouseKeeperName = c_2.d(source, 2131232119, "field 'tvHouseKeeperName'", AutoAddCustomerItemView.class);
    target.tvContractPay = c_2.d(source, 2131232035, "field 'tvContractPay'", AutoEditInputHorizontalView.class);
  }

  /**
   * Unbinding does nothing, so the fields and listeners set above stay in place.
   */
  @Override
  public void unbind() {

  }
}
