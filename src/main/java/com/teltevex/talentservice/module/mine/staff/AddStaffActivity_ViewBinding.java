/*
 * Binds the layout's views to the activity's fields and sends each clickable view's clicks to
 * onClicked. The constructor looks up every required view once, and Butterknife's Utils throws if
 * one is missing or has the wrong type. Each click listener is a ThrottleClickListener whose
 * onDebouncedClick forwards the view to onClicked. The two text fields and the permission list get
 * no click handler. unbind does nothing.
 */
package com.teltevex.talentservice.module.mine.staff;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.ui.ThrottleClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;

/**
 * Built with the activity and its root view; all fields and listeners are in place before the
 * constructor returns.
 */
public class AddStaffActivity_ViewBinding implements Unbinder {
    public AddStaffActivity_ViewBinding(final AddStaffActivity target, View source) {
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", EditText.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
        // One local view is reused for each clickable item: it is looked up, cast into its field,
        // then given a listener that forwards to onClicked.
        View view = Utils.findRequiredView(source, R.id.iv_identity, "field 'mAddIdentity' and method 'onClicked'");
        target.mAddIdentity = Utils.castView(view, R.id.iv_identity, "field 'mAddIdentity'", ImageView.class);
        // Clicks reach onClicked only through onDebouncedClick, not through a plain onClick
        // override here.
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClicked(v);
            }
        });
                view = Utils.findRequiredView(source, R.id.iv_head_img, "field 'mAddHeadImg' and method 'onClicked'");
        target.mAddHeadImg = Utils.castView(view, R.id.iv_head_img, "field 'mAddHeadImg'", ImageView.class);
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClicked(v);
            }
        });
                view = Utils.findRequiredView(source, R.id.tv_owned_store, "field 'mOwnedStoreTv' and method 'onClicked'");
        target.mOwnedStoreTv = Utils.castView(view, R.id.tv_owned_store, "field 'mOwnedStoreTv'", TextView.class);
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClicked(v);
            }
        });
                view = Utils.findRequiredView(source, R.id.item_home_address, "field 'mHomeAddress' and method 'onClicked'");
        target.mHomeAddress = Utils.castView(view, R.id.item_home_address, "field 'mHomeAddress'", AutoAddCustomerItemView.class);
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClicked(v);
            }
        });
                view = Utils.findRequiredView(source, R.id.tv_status_normal, "field 'mStatusNormalTv' and method 'onClicked'");
        target.mStatusNormalTv = Utils.castView(view, R.id.tv_status_normal, "field 'mStatusNormalTv'", TextView.class);
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClicked(v);
            }
        });
                view = Utils.findRequiredView(source, R.id.tv_status_disable, "field 'mStatusDisableTv' and method 'onClicked'");
        target.mStatusDisableTv = Utils.castView(view, R.id.tv_status_disable, "field 'mStatusDisableTv'", TextView.class);
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClicked(v);
            }
        });
                // The permission list is only bound, with no click handler; its switches report
                // through the adapter's check listener.
                target.mCustomSwitchViewListRv = Utils.findRequiredViewAsType(source, R.id.rv_permission_list, "field 'mCustomSwitchViewListRv'", RecyclerView.class);
        // The save button's clicks reach onClicked, which calls submitStaff with the current mode.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveTv' and method 'onClicked'");
        target.mSaveTv = Utils.castView(view, R.id.tv_save, "field 'mSaveTv'", TextView.class);
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClicked(v);
            }
        });
            }
        

  /**
   * Leaves the bound fields and listeners in place.
   */
  @Override
  public void unbind() {
  }
}
