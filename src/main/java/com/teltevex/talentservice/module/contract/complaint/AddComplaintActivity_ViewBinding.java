/*
 * Connects the complaint screen's fields and buttons to its layout. The constructor looks up the
 * four required views inside source and assigns them to the target's fields, then gives the cancel
 * and save views debounced listeners that forward the clicked view to onClicked.
 */
package com.teltevex.talentservice.module.contract.complaint;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.widget.MultiPleSelectBlockCustomView;

public class AddComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup fails with an exception naming the field when the id is absent or the view has
   * another type.
   */
  public AddComplaintActivity_ViewBinding(AddComplaintActivity target, View source) {
    target.mContractRemarkLl = Utils.findRequiredViewAsType(source, R.id.contract_remark_ll, "field 'mContractRemarkLl'", LinearLayout.class);
    target.mReMarksEt = Utils.findRequiredViewAsType(source, R.id.re_marks_et, "field 'mReMarksEt'", EditText.class);
    target.marksLeftNum = Utils.findRequiredViewAsType(source, R.id.mark_left_num, "field 'marksLeftNum'", TextView.class);
    target.mBlockSb = Utils.findRequiredViewAsType(source, R.id.block_sb, "field 'mBlockSb'", MultiPleSelectBlockCustomView.class);
    View view;
    // The same local is reused for both buttons; each listener is attached before the variable is
    // reassigned.
    view = Utils.findRequiredView(source, R.id.cancel_action, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onClicked'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap on save submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  /**
   * Does nothing: the target's view fields and both click listeners stay in place after unbinding.
   */
  @Override
  public void unbind() {
  }
}
