/*
 * Connects an IdentityFragment to its inflated layout. The constructor looks up each required view
 * by id in the given root and casts it into the fragment's field. For the clickable views it also
 * installs a ThrottleClickListener that forwards to target.onClicked, so that one method receives
 * every click and must branch on the view id. unbind may be called once after construction; it
 * detaches the listeners and then nulls every bound field, so the fragment no longer holds the
 * views.
 */
package com.teltevex.talentservice.module.housekeeper.add.identity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import app.ui.ThrottleClickListener;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;
import com.teltevex.talentservice.module.widget.bigimage.RoundImageView;

public class IdentityFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released, which unbind uses to reject a second call.
   */
  private IdentityFragment target;

  public IdentityFragment_ViewBinding(final IdentityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source and puts the description string in
    // the message, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.addIdentityIv, "field 'mAddIdentityIv' and method 'onClicked'");
    // castView checks the found view against the expected class and reports a mismatch using the
    // field description, instead of letting a ClassCastException surface later at the point of
    // use.
    target.mAddIdentityIv = Utils.castView(view, R.id.addIdentityIv, "field 'mAddIdentityIv'", RoundImageView.class);
    // Clicks reach the fragment through onDebouncedClick; target is a captured final parameter, so
    // the listener keeps calling the same fragment until unbind removes it.
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    // Views bound only as fields, such as the text inputs here, get no listener; the fragment
    // reads and writes them itself.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'mPhoneEt'", EditText.class);
    target.mPhoneActivationAreaLl = Utils.findRequiredViewAsType(source, R.id.phoneActivationAreaLl, "field 'mPhoneActivationAreaLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activationTv, "field 'mActivationTv' and method 'onClicked'");
    target.mActivationTv = Utils.castView(view, R.id.activationTv, "field 'mActivationTv'", TextView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    target.mActivationStatusTv = Utils.findRequiredViewAsType(source, R.id.activationStatusTv, "field 'mActivationStatusTv'", TextView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'mNameEt'", EditText.class);
    target.mIdNoEt = Utils.findRequiredViewAsType(source, R.id.idNoEt, "field 'mIdNoEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.birthdayAiv, "field 'mBirthdayAiv' and method 'onClicked'");
    target.mBirthdayAiv = Utils.castView(view, R.id.birthdayAiv, "field 'mBirthdayAiv'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nativePlaceAiv, "field 'mNativePlaceAiv' and method 'onClicked'");
    target.mNativePlaceAiv = Utils.castView(view, R.id.nativePlaceAiv, "field 'mNativePlaceAiv'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nationalityAiv, "field 'mNationalityAiv' and method 'onClicked'");
    target.mNationalityAiv = Utils.castView(view, R.id.nationalityAiv, "field 'mNationalityAiv'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manIconLl, "field 'mManIconLl' and method 'onClicked'");
    target.mManIconLl = Utils.castView(view, R.id.manIconLl, "field 'mManIconLl'", LinearLayout.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    target.mManIconTv = Utils.findRequiredViewAsType(source, R.id.manIconTv, "field 'mManIconTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.womanIconLl, "field 'mWomanIconLl' and method 'onClicked'");
    target.mWomanIconLl = Utils.castView(view, R.id.womanIconLl, "field 'mWomanIconLl'", LinearLayout.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    target.mWomanIconTv = Utils.findRequiredViewAsType(source, R.id.womanIconTv, "field 'mWomanIconTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constellationAiv, "field 'mConstellationAiv' and method 'onClicked'");
    target.mConstellationAiv = Utils.castView(view, R.id.constellationAiv, "field 'mConstellationAiv'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zodiacAiv, "field 'mZodiacAiv' and method 'onClicked'");
    target.mZodiacAiv = Utils.castView(view, R.id.zodiacAiv, "field 'mZodiacAiv'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextTv, "field 'mNextTv' and method 'onClicked'");
    target.mNextTv = Utils.castView(view, R.id.nextTv, "field 'mNextTv'", TextView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityFragment target = this.target;
    // Rejects a second unbind, because after the first call target is null and the field writes
    // below would throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed while the fields still hold the views; after the nulling below there
    // would be no reference left to reach them. Removing them also drops the anonymous listeners
    // that capture the fragment.
    target.mAddIdentityIv.setOnClickListener(null);
    target.mActivationTv.setOnClickListener(null);
    target.mBirthdayAiv.setOnClickListener(null);
    target.mNativePlaceAiv.setOnClickListener(null);
    target.mNationalityAiv.setOnClickListener(null);
    target.mManIconLl.setOnClickListener(null);
    target.mWomanIconLl.setOnClickListener(null);
    target.mConstellationAiv.setOnClickListener(null);
    target.mZodiacAiv.setOnClickListener(null);
    target.mNextTv.setOnClickListener(null);

    // From here on these fields are null, so fragment code that runs after unbind must not
    // dereference them.
    target.mAddIdentityIv = null;
    target.mPhoneEt = null;
    target.mPhoneActivationAreaLl = null;
    target.mActivationTv = null;
    target.mActivationStatusTv = null;
    target.mNameEt = null;
    target.mIdNoEt = null;
    target.mBirthdayAiv = null;
    target.mNativePlaceAiv = null;
    target.mNationalityAiv = null;
    target.mManIconLl = null;
    target.mManIconTv = null;
    target.mWomanIconLl = null;
    target.mWomanIconTv = null;
    target.mConstellationAiv = null;
    target.mZodiacAiv = null;
    target.mNextTv = null;
  }
}
