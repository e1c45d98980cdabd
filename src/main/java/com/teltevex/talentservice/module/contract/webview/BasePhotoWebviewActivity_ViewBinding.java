/*
 * Assigns the web view from the inflated layout to mainWebview, failing if it is absent or not a
 * BridgeWebview; unbind does nothing.
 */
package com.teltevex.talentservice.module.contract.webview;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.web.BridgeWebview;

public class BasePhotoWebviewActivity_ViewBinding implements Unbinder {
  public BasePhotoWebviewActivity_ViewBinding(BasePhotoWebviewActivity target, View source) {
    target.mainWebview = Utils.findRequiredViewAsType(source, R.id.activity_webview_web_view, "field 'mainWebview'", BridgeWebview.class);
  }

  @Override
  public void unbind() {
  }
}
