/*
 * Connects the password-reset layout to ForgetPwdActivity: it looks up the two buttons and the
 * three input fields, stores them in the activity's fields, and routes both button clicks to
 * onButtonClick. unbind later clears those fields and can run only once.
 */
package com.teltevex.talentservice.module.forgetpwd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.login.widget.AutoEditTextView;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Each required lookup throws if the id is missing from source, and the quoted text names the
   * field or method in that message. Both buttons share the one click method, which tells them
   * apart by view id.
   */
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_send_verify, "field 'tvSendVerify' and method 'onButtonClick'");
    target.tvSendVerify = Utils.castView(view, R.id.bt_send_verify, "field 'tvSendVerify'", TextView.class);
    // The debouncing listener drops clicks that arrive before its reset has run on the main
    // thread, so a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onButtonClick'");
    target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.etEnterPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_enter_phone_num, "field 'etEnterPhoneNum'", AutoEditTextView.class);
    target.etEnterVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_enter_verify_code, "field 'etEnterVerifyCode'", AutoEditTextView.class);
    target.etEnterNewPwd = Utils.findRequiredViewAsType(source, R.id.et_enter_new_pwd, "field 'etEnterNewPwd'", AutoEditTextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a second unbind throw instead of quietly doing nothing.
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendVerify = null;
    target.btFinish = null;
    target.etEnterPhoneNum = null;
    target.etEnterVerifyCode = null;
    target.etEnterNewPwd = null;
  }
}
