/*
 * Connects the activity's fields and click handling to its layout. For each id, the constructor
 * looks up the view in the source, failing if it is missing or of the wrong type, and assigns it
 * to the matching public field. Six clickable ids get a DebouncingOnClickListener that forwards to
 * onButtonClick, which then tells them apart by view id. The constructor must run before the
 * activity touches any bound field.
 */
package com.teltevex.talentservice.module.contract.checkpdf;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.web.BridgeWebview;
import com.teltevex.talentservice.module.widget.AutoTopScreeningView;

public class CheckContractDetailActivity_ViewBinding implements Unbinder {

  /**
   * The quoted strings name the field or method, and are used only in the exception thrown when a
   * required view is absent or has the wrong class.
   */
  public CheckContractDetailActivity_ViewBinding(final CheckContractDetailActivity target, View source) {
    target.contractSignDoor = Utils.findRequiredViewAsType(source, R.id.contractSignDeemed, "field 'contractSignDoor'", AutoTopScreeningView.class);
    target.contractSignCustomer = Utils.findRequiredViewAsType(source, R.id.contractSignCustomer, "field 'contractSignCustomer'", AutoTopScreeningView.class);
    target.contractSignHousekeeper = Utils.findRequiredViewAsType(source, R.id.contractSignHousekeeper, "field 'contractSignHousekeeper'", AutoTopScreeningView.class);
    View view;
    // rightBtn, cancel_action and shareDzContract are each both stored in a field and wired to
    // onButtonClick, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.rightBtn, "field 'btnMore' and method 'onButtonClick'");
    target.btnMore = Utils.castView(view, R.id.rightBtn, "field 'btnMore'", Button.class);
    // The debouncing listener drops a second tap arriving before the first has been handled. This
    // keeps a double tap from, for example, requesting two sign URLs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.tvSaveContract = Utils.findRequiredViewAsType(source, R.id.tvSaveContract, "field 'tvSaveContract'", TextView.class);
    target.tvShareContract = Utils.findRequiredViewAsType(source, R.id.tvShareContract, "field 'tvShareContract'", TextView.class);
    target.llBottomSigned = Utils.findRequiredViewAsType(source, R.id.llBottomSigned, "field 'llBottomSigned'", LinearLayout.class);
    target.llBottomSigning = Utils.findRequiredViewAsType(source, R.id.llBottomSigning, "field 'llBottomSigning'", LinearLayout.class);
    target.showHtmlWebview = Utils.findRequiredViewAsType(source, R.id.showHtmlWebview, "field 'showHtmlWebview'", BridgeWebview.class);
    target.showPreviewWeb = Utils.findRequiredViewAsType(source, R.id.showPreviewWeb, "field 'showPreviewWeb'", BridgeWebview.class);
    target.titleContract = Utils.findRequiredViewAsType(source, R.id.titleContract, "field 'titleContract'", TextView.class);
    target.customerSignedStatus = Utils.findRequiredViewAsType(source, R.id.customerSignedStatus, "field 'customerSignedStatus'", TextView.class);
    target.houseKeeperSignedStatus = Utils.findRequiredViewAsType(source, R.id.houseKeeperSignedStatus, "field 'houseKeeperSignedStatus'", TextView.class);
    target.contractSignStateLl = Utils.findRequiredViewAsType(source, R.id.contractSignStateLl, "field 'contractSignStateLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'finishSignContract' and method 'onButtonClick'");
    target.finishSignContract = Utils.castView(view, R.id.cancel_action, "field 'finishSignContract'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareDzContract, "field 'shareDzContract' and method 'onButtonClick'");
    target.shareDzContract = Utils.castView(view, R.id.shareDzContract, "field 'shareDzContract'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // The back area and the two sign rows get only a click listener, with no field, since the
    // activity tells them apart in onButtonClick by id alone.
    view = Utils.findRequiredView(source, R.id.parent_left_layout, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ds_worker_sign_ll, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ds_customer_sign_ll, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  /**
   * Clears nothing: the fields and listeners assigned in the constructor stay as they are.
   */
  @Override
  public void unbind() {
  }
}
