/*
 * Binds the view with id main_webview in the given root view to InsuranceWebActivity's mainWebview
 * field as a BridgeWebview; Butter Knife's required lookup throws if that view is missing or has
 * another type.
 */
package com.teltevex.talentservice.module.contract.webview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.web.BridgeWebview;

public class InsuranceWebActivity_ViewBinding implements Unbinder {
  public InsuranceWebActivity_ViewBinding(InsuranceWebActivity target, View source) {
    target.mainWebview = Utils.findRequiredViewAsType(source,R.id.main_webview, "field 'mainWebview'", BridgeWebview.class);
  }

  @Override
  public void unbind() {
  }
}
