/*
 * Wires ChargingActivity to its layout: it looks up each view by id inside the given source view
 * and stores it in the matching public field of the target. The same click handler, onClicked, is
 * attached to five views through ThrottleClickListener, so repeated taps are filtered by
 * onDebouncedClick before they reach the activity. Required lookups report the field or method
 * name in their error when an id is absent.
 */
package com.teltevex.talentservice.module.contract.charging;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import app.ui.ThrottleClickListener;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;
import com.teltevex.talentservice.module.widget.AutoAmountEditInputHorizontalView;

public class ChargingActivity_ViewBinding implements Unbinder {

    public ChargingActivity_ViewBinding(final ChargingActivity target, View source) {
        target.rvChargeList = Utils.findRequiredViewAsType(source, R.id.rv_charge_list, "field 'rvChargeList'", RecyclerView.class);
       // A single lookup serves both the field and the click listener, so the view that was cast
       // is the one that gets the listener.
       View view = Utils.findRequiredView(source, R.id.account_civ, "field 'mAccountCiv' and method 'onClicked'");
        target.mAccountCiv = Utils.castView(view, R.id.account_civ, "field 'mAccountCiv'", AutoAddCustomerItemView.class);
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.charge_tv, "field 'mChargeTv' and method 'onClicked'");
        target.mChargeTv = Utils.castView(view, R.id.charge_tv, "field 'mChargeTv'", TextView.class);
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.expenditure_tv, "field 'mExpenditureTv' and method 'onClicked'");
        target.mExpenditureTv = Utils.castView(view, R.id.expenditure_tv, "field 'mExpenditureTv'", TextView.class);
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClicked(v);
            }
        });
        // These three views are stored as fields only and get no click listener.
        target.mMoneyEt = Utils.findRequiredViewAsType(source, R.id.money_ed, "field 'mMoneyEt'", AutoAmountEditInputHorizontalView.class);
        target.mReMarksEt = Utils.findRequiredViewAsType(source, R.id.remarks_et, "field 'mReMarksEt'", EditText.class);
        target.marksLeftNum = Utils.findRequiredViewAsType(source, R.id.marks_left_num, "field 'marksLeftNum'", TextView.class);
        // Cancel and save are looked up only to attach listeners; the activity holds no fields for
        // them and tells them apart by view id in onClicked.
        view = Utils.findRequiredView(source, R.id.cancel_action, "method 'onClicked'");
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_tv, "method 'onClicked'");
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
