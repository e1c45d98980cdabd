/*
 * Connects ReplacementActivity's fields and click handler to the views in its inflated layout.
 * Each view is looked up in the source view by id, cast to the field's type and assigned straight
 * onto the target's public fields. The four clickable views and the update button get a
 * ThrottleClickListener that forwards clicks to onButtonClick, which then switches on the view id.
 * The constructor must run after the layout is inflated and before any field is read.
 */
package com.teltevex.talentservice.module.contract.replacement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import app.ui.ThrottleClickListener;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;
import com.teltevex.talentservice.module.widget.AutoEditInputHorizontalView;

public class ReplacementActivity_ViewBinding implements Unbinder {

    public ReplacementActivity_ViewBinding(final ReplacementActivity target, View source) {

        View view;
        // ButterKnife's findRequiredView fails, with this description in its message, when the id
        // is missing from the layout. A removed or renamed view is therefore reported when binding
        // runs, not on first use.
        view = Utils.findRequiredView(source, R.id.house_keeper_tv, "field 'mHouseKeeperTv' and method 'onButtonClick'");
        target.mHouseKeeperTv = Utils.castView(view, R.id.house_keeper_tv, "field 'mHouseKeeperTv'", AutoAddCustomerItemView.class);
        // Only clicks that the throttled listener passes on as debounced reach onButtonClick.
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onButtonClick(v);
            }
        });
        // The two text inputs get no listener; they are only read when the update button is
        // pressed.
        target.mSalaryEt = Utils.findRequiredViewAsType(source, R.id.salary_et, "field 'mSalaryEt'", EditText.class);
        target.mEtCreditCode = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'mEtCreditCode'", AutoEditInputHorizontalView.class);
        view = Utils.findRequiredView(source, R.id.contract_start_date, "field 'mContractStartDate' and method 'onButtonClick'");
        target.mContractStartDate = Utils.castView(view, R.id.contract_start_date, "field 'mContractStartDate'", TextView.class);
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.contract_end_date, "field 'mContractEndDate' and method 'onButtonClick'");
        target.mContractEndDate = Utils.castView(view, R.id.contract_end_date, "field 'mContractEndDate'", TextView.class);
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.work_days, "field 'mWorkDays' and method 'onButtonClick'");
        target.mWorkDays = Utils.castView(view, R.id.work_days, "field 'mWorkDays'", TextView.class);
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onButtonClick(v);
            }
        });
        // The update button has no field, so it is looked up only to attach its listener.
        view = Utils.findRequiredView(source, R.id.btn_update, "method 'onButtonClick'");
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onButtonClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
