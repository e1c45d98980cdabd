/*
 * Binds PersonalSettingActivity's views by id. The avatar image and name label go into its fields,
 * and the avatar, name and password rows each forward clicks to onClicked. The activity's switch
 * then tells the three rows apart by view id.
 */
package com.teltevex.talentservice.module.mine.personalsetting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.domestic.evaluate.widget.CircularImage;

public class PersonalSettingActivity_ViewBinding implements Unbinder {
  public PersonalSettingActivity_ViewBinding(final PersonalSettingActivity target, View source) {
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, so a renamed id fails at bind time rather than later.
    target.mHeadImgIv = Utils.findRequiredViewAsType(source, R.id.head_img_iv, "field 'mHeadImgIv'", CircularImage.class);
    target.mExternalAddress = Utils.findRequiredViewAsType(source, R.id.external_address, "field 'mExternalAddress'", TextView.class);
    // DebouncingOnClickListener ignores a click that follows too soon after another, so a double
    // tap does not open the picker or a screen twice.
    Utils.findRequiredView(source, R.id.head_img_rl, "method 'onClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    Utils.findRequiredView(source, R.id.nickname_rl, "method 'onClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    Utils.findRequiredView(source, R.id.pwd_rl, "method 'onClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  /**
   * Empty, so the fields and click listeners stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
