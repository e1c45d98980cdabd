/*
 * Connects ModifyContractStateActivity's fields to views found under the given root view and sends
 * clicks on four of them to onButtonClick. Each required lookup throws an exception naming the
 * field or method when the view is missing or has the wrong type. The refund amount, remarks box
 * and counter use optional lookups instead and stay null when the layout lacks them. The
 * activity's fields are null until this constructor has run.
 */
package com.teltevex.talentservice.module.contract.modifystate;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;
import com.teltevex.talentservice.module.widget.AutoAddSelectItemView;
import com.teltevex.talentservice.module.widget.AutoEditInputHorizontalView;

public class ModifyContractStateActivity_ViewBinding implements Unbinder {
  /**
   * The local view is reused for each clickable row: the found view is cast into the field and
   * also given the listener, so the field and the click target are the same view.
   */
  public ModifyContractStateActivity_ViewBinding(final ModifyContractStateActivity target,
      View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancelAction' and method 'onButtonClick'");
    target.cancelAction = Utils.castView(view, R.id.cancel_action, "field 'cancelAction'", TextView.class);
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap on confirm calls onButtonClick once and sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231833, "field 'sureAction' and method 'onButtonClick'");
    target.sureAction = Utils.castView(view, 2131231833, "field 'sureAction'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    target.rlInService = Utils.findRequiredViewAsType(source, 2131231646, "field 'rlInService'", LinearLayout.class);
    target.rlCompleteService = Utils.findRequiredViewAsType(source, 2131231627, "field 'rlCompleteService'", LinearLayout.class);
    target.rlSuspendContract = Utils.findRequiredViewAsType(source, 2131231665, "field 'rlSuspendContract'", LinearLayout.class);
    target.rlCancleContract = Utils.findRequiredViewAsType(source, 2131231626, "field 'rlCancleContract'", LinearLayout.class);
    target.tvCancleReason = Utils.findRequiredViewAsType(source, 2131232001, "field 'tvCancleReason'", AutoAddSelectItemView.class);
    // These three optional lookups return null instead of throwing when the view is absent.
    target.tvRefundAmount = Utils.findOptionalViewAsType(source, 2131232226, "field 'tvRefundAmount'", AutoEditInputHorizontalView.class);
    target.etMarks = Utils.findOptionalViewAsType(source, 2131231057, "field 'etMarks'", EditText.class);
    target.marksLeftNum = Utils.findOptionalViewAsType(source, 2131231460, "field 'marksLeftNum'", TextView.class);
    target.tvIsSupplementaryContract = Utils.findRequiredViewAsType(source, 2131232140, "field 'tvIsSupplementaryContract'", AutoAddSelectItemView.class);
    // This row is found for its click handler before being cast into the field, so an error for a
    // missing view names only the method.
    view = Utils.findRequiredView(source, 2131232261, "method 'onButtonClick'");
    target.tvSelectSupplementaryContract = Utils.castView(view, 2131232261, "field 'tvSelectSupplementaryContract'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    target.tvIsSupplementaryContractKeep = Utils.findRequiredViewAsType(source, 2131232141, "field 'tvIsSupplementaryContractKeep'", AutoAddSelectItemView.class);
    view = Utils.findRequiredView(source, 2131231995, "field 'tvCallTime' and method 'onButtonClick'");
    target.tvCallTime = Utils.castView(view, 2131231995, "field 'tvCallTime'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    target.tvHouseKeeperName = Utils.findRequiredViewAsType(source, 2131232119, "field 'tvHouseKeeperName'", AutoAddCustomerItemView.class);
    target.tvContractPay = Utils.findRequiredViewAsType(source, 2131232035, "field 'tvContractPay'", AutoEditInputHorizontalView.class);
  }

  @Override
  public void unbind() {

  }
}
