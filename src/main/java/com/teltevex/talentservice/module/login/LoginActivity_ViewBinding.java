/*
 * Connects LoginActivity's fields and click handlers to the inflated layout. The two inputs, the
 * login button and the checkbox are found as required views of their declared types. Six clickable
 * ids get a debouncing listener that forwards to onButtonClick, which chooses the action by view
 * id.
 */
package com.teltevex.talentservice.module.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.login.widget.AutoEditTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    View view;
      // Lookups throw with the quoted description if an id is missing or the view has another
      // class, so layout edits must keep these ids and types.
      target.etPwdLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_pwd_login_account, "field 'etPwdLoginAccount'", AutoEditTextView.class);
      target.etPwdLoginCode = Utils.findRequiredViewAsType(source, R.id.et_pwd_login_code, "field 'etPwdLoginCode'", AutoEditTextView.class);
    // For a view that is both a field and a click target, the one found view is cast into the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onButtonClick'");
      target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap on
    // login does not start two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onButtonClick'");
      target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    // The register, forget-password and two policy links are click targets only, with no field, so
    // just the listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_privacy, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_policy, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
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
