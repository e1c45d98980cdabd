/*
 * Binds UpdatePwdActivity's phone label, send and finish buttons, and the code and password inputs
 * to its fields. It routes taps on the two buttons to onClicked through debouncing listeners.
 */
package com.teltevex.talentservice.module.mine.personalsetting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.login.widget.AutoEditTextView;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    View view;
    // The send view is looked up once, then cast into the field and given the click listener, so
    // the field and the listener refer to the same view; castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_send_verify, "field 'tvSendVerify' and method 'onClicked'");
    target.tvSendVerify = Utils.castView(view, R.id.tv_send_verify, "field 'tvSendVerify'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Same pattern for finish: the button that setFinishButtonEnabled changes is the one whose
    // clicks reach onClicked.
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onClicked'");
    target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Both inputs must be AutoEditTextView, because initData registers touch listeners on them and
    // onClicked reads their content.
    target.mEnterVerifyCodeEt = Utils.findRequiredViewAsType(source, R.id.enter_verify_code_et, "field 'mEnterVerifyCodeEt'", AutoEditTextView.class);
    target.mEnterNewPwdEt = Utils.findRequiredViewAsType(source, R.id.enter_new_pwd_et, "field 'mEnterNewPwdEt'", AutoEditTextView.class);
  }

  /**
   * Empty, so the fields and listeners are not cleared on unbind.
   */
  @Override
  public void unbind() {
  }
}
