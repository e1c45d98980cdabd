package com.teltevex.talentservice.module.contract.webview;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.web.BridgeWebview;

/**
 * Binds the single web view of activity_standard_webview into mainWebview. Its type must be BridgeWebview.
 */
public class BaseWebviewActivity_ViewBinding implements Unbinder {
  public BaseWebviewActivity_ViewBinding(BaseWebviewActivity target, View source) {
    target.mainWebview = Utils.findRequiredViewAsType(source, R.id.main_webview, "field 'mainWebview'", BridgeWebview.class);
  }

  @Override
  public void unbind() {
  }
}
