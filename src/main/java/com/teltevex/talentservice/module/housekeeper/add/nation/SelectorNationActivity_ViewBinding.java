/*
 * Links SelectorNationActivity's mCancelTv to the cancel_tv TextView found in source, throwing an
 * error that names the field if the view is missing or of another type.
 */
package com.teltevex.talentservice.module.housekeeper.add.nation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;

public class SelectorNationActivity_ViewBinding implements Unbinder {
  public SelectorNationActivity_ViewBinding(SelectorNationActivity target, View source) {
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
