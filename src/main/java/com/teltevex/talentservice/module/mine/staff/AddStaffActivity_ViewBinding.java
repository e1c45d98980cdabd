package com.teltevex.talentservice.module.mine.staff;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.ui.b_2;
import app.ui.c_2;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;

/**
 * Each clickable view is looked up and typed, then given a listener that forwards to onClicked.
 * onClicked dispatches on the view id, so a new clickable id needs a binding here and a branch
 * there.
 */
public class AddStaffActivity_ViewBinding implements Unbinder {
    public AddStaffActivity_ViewBinding(final AddStaffActivity target, View source) {
        // The name and phone fields are only read at submit, so they get no listener.
        target.mNameEt = c_2.d(source, R.id.et_name, "field 'mNameEt'", EditText.class);
        target.mPhoneEt = c_2.d(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
        View view = c_2.c(source, R.id.iv_identity, "field 'mAddIdentity' and method 'onClicked'");
        target.mAddIdentity = c_2.a(view, R.id.iv_identity, "field 'mAddIdentity'", ImageView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClicked(v);
            }
        });
                view = c_2.c(source, R.id.iv_head_img, "field 'mAddHeadImg' and method 'onClicked'");
        target.mAddHeadImg = c_2.a(view, R.id.iv_head_img, "field 'mAddHeadImg'", ImageView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClicked(v);
            }
        });
                view = c_2.c(source, R.id.tv_owned_store, "field 'mOwnedStoreTv' and method 'onClicked'");
        target.mOwnedStoreTv = c_2.a(view, R.id.tv_owned_store, "field 'mOwnedStoreTv'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClicked(v);
            }
        });
                view = c_2.c(source, R.id.item_home_address, "field 'mHomeAddress' and method 'onClicked'");
        target.mHomeAddress = c_2.a(view, R.id.item_home_address, "field 'mHomeAddress'", AutoAddCustomerItemView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClicked(v);
            }
        });
                view = c_2.c(source, R.id.tv_status_normal, "field 'mStatusNormalTv' and method 'onClicked'");
        target.mStatusNormalTv = c_2.a(view, R.id.tv_status_normal, "field 'mStatusNormalTv'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClicked(v);
            }
        });
                view = c_2.c(source, R.id.tv_status_disable, "field 'mStatusDisableTv' and method 'onClicked'");
        target.mStatusDisableTv = c_2.a(view, R.id.tv_status_disable, "field 'mStatusDisableTv'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClicked(v);
            }
        });
                // The permission list is bound without a click listener. Its switches report
                // through the adapter's own listener set in initData.
                target.mCustomSwitchViewListRv = c_2.d(source, R.id.rv_permission_list, "field 'mCustomSwitchViewListRv'", RecyclerView.class);
        view = c_2.c(source, R.id.tv_save, "field 'mSaveTv' and method 'onClicked'");
        target.mSaveTv = c_2.a(view, R.id.tv_save, "field 'mSaveTv'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClicked(v);
            }
        });
            }
        }
