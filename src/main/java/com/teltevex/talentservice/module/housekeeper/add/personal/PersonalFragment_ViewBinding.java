/*
 * Wires PersonalFragment's form fields to the views inside source and routes every clickable one
 * to the fragment's single onClicked(View) method. Every lookup is required: a missing view, or
 * one of the wrong class, throws at once with a message naming the field, and the method as well
 * for clickable views. Plain fields are bound through findRequiredViewAsType. Clickable ones are
 * bound by finding the view, casting it into the field, and then attaching a debouncing listener.
 * Because one handler serves every clickable view, the fragment has to tell taps apart by the
 * clicked view's id.
 */
package com.teltevex.talentservice.module.housekeeper.add.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * target is final so the anonymous listeners can hold it; each click calls back into this same
   * fragment instance for as long as the view keeps its listener.
   */
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    target.mPersonalEducationRv = Utils.findRequiredViewAsType(source, R.id.personal_education_rv, "field 'mPersonalEducationRv'", RecyclerView.class);
    // Reused for each clickable lookup; every listener receives v from the click itself, not from
    // this variable, so reassigning it does not affect listeners set earlier.
    View view;
    // The description names both the field and the method because this view serves both; it is the
    // text of the error thrown when marriage_aiv is absent.
    view = Utils.findRequiredView(source, R.id.marriage_aiv, "field 'mMarriageAiv' and method 'onClicked'");
    target.mMarriageAiv = Utils.castView(view, R.id.marriage_aiv, "field 'mMarriageAiv'", AutoAddCustomerItemView.class);
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been released on the main thread; that lock is shared by all such listeners, so one tap can
    // briefly swallow a tap on another view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.religion_aiv, "field 'mReligionAiv' and method 'onClicked'");
    target.mReligionAiv = Utils.castView(view, R.id.religion_aiv, "field 'mReligionAiv'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_aiv, "field 'mAddressAiv' and method 'onClicked'");
    target.mAddressAiv = Utils.castView(view, R.id.address_aiv, "field 'mAddressAiv'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // address_detail_et gets a field only; no click listener is attached here.
    target.mAddressDetailEt = Utils.findRequiredViewAsType(source, R.id.address_detail_et, "field 'mAddressDetailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.language_aiv, "field 'mLanguageAiv' and method 'onClicked'");
    target.mLanguageAiv = Utils.castView(view, R.id.language_aiv, "field 'mLanguageAiv'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.mProfileEt = Utils.findRequiredViewAsType(source, R.id.profile_et, "field 'mProfileEt'", EditText.class);
    // language_tv and language_aiv are separate views that both reach onClicked, so the fragment
    // must distinguish them by id.
    view = Utils.findRequiredView(source, R.id.language_tv, "field 'mLanguageTv' and method 'onClicked'");
    target.mLanguageTv = Utils.castView(view, R.id.language_tv, "field 'mLanguageTv'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.mLanguageIconTv = Utils.findRequiredViewAsType(source, R.id.language_icon_tv, "field 'mLanguageIconTv'", TextView.class);
    // mLanguageGl is a GridLayout bound with no listener set here.
    target.mLanguageGl = Utils.findRequiredViewAsType(source, R.id.language_gl, "field 'mLanguageGl'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.height_aiv, "field 'mHeightAiv' and method 'onClicked'");
    target.mHeightAiv = Utils.castView(view, R.id.height_aiv, "field 'mHeightAiv'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_aiv, "field 'mWeightAiv' and method 'onClicked'");
    target.mWeightAiv = Utils.castView(view, R.id.weight_aiv, "field 'mWeightAiv'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.blood_type_aiv, "field 'mBloodTypeAiv' and method 'onClicked'");
    target.mBloodTypeAiv = Utils.castView(view, R.id.blood_type_aiv, "field 'mBloodTypeAiv'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // mPhoneAreaLl is bound without a click handler, unlike phone_ll further down.
    target.mPhoneAreaLl = Utils.findRequiredViewAsType(source, R.id.phone_area_ll, "field 'mPhoneAreaLl'", LinearLayout.class);
    // Height, weight and blood type each have both an _aiv item and an _ll row bound here, and
    // both get listeners, so onClicked can receive either id for the same attribute.
    view = Utils.findRequiredView(source, R.id.height_ll, "field 'mHeightLl' and method 'onClicked'");
    target.mHeightLl = Utils.castView(view, R.id.height_ll, "field 'mHeightLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // The height icon and value TextViews are fields only; the same pattern repeats for weight,
    // blood type and phone.
    target.mHeightIconTv = Utils.findRequiredViewAsType(source, R.id.height_icon_tv, "field 'mHeightIconTv'", TextView.class);
    target.mHeightTv = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'mHeightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weight_ll, "field 'mWeightLl' and method 'onClicked'");
    target.mWeightLl = Utils.castView(view, R.id.weight_ll, "field 'mWeightLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.mWeightIconTv = Utils.findRequiredViewAsType(source, R.id.weight_icon_tv, "field 'mWeightIconTv'", TextView.class);
    target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'mWeightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blood_type_ll, "field 'mBloodTypeLl' and method 'onClicked'");
    target.mBloodTypeLl = Utils.castView(view, R.id.blood_type_ll, "field 'mBloodTypeLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.mBloodTypeIconTv = Utils.findRequiredViewAsType(source, R.id.blood_type_icon_tv, "field 'mBloodTypeIconTv'", TextView.class);
    target.mBloodTypeTv = Utils.findRequiredViewAsType(source, R.id.blood_type_tv, "field 'mBloodTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_ll, "field 'mPhoneLl' and method 'onClicked'");
    target.mPhoneLl = Utils.castView(view, R.id.phone_ll, "field 'mPhoneLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.mPhoneIconTv = Utils.findRequiredViewAsType(source, R.id.phone_icon_tv, "field 'mPhoneIconTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    // next_tv is bound last; like every clickable view here it reaches onClicked, so the fragment
    // must tell it apart from the field pickers by id.
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onClicked'");
    target.mNextTv = Utils.castView(view, R.id.next_tv, "field 'mNextTv'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
