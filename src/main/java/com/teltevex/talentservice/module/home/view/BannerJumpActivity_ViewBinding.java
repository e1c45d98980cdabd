/*
 * Binds the banner layout's web view into BannerJumpActivity's field, throwing if the layout lacks
 * that id or the view is not a BridgeWebview. unbind clears the field, and a second call throws.
 */
package com.teltevex.talentservice.module.home.view;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.web.BridgeWebview;

public class BannerJumpActivity_ViewBinding implements Unbinder {
  private BannerJumpActivity target;

  public BannerJumpActivity_ViewBinding(BannerJumpActivity target, View source) {
    this.target = target;

    target.mBannerWeb = Utils.findRequiredViewAsType(source, R.id.banner_web, "field 'mBannerWeb'", BridgeWebview.class);
  }

  @Override
  public void unbind() {
    BannerJumpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerWeb = null;
  }
}
