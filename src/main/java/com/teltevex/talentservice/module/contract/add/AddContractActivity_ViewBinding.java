/*
 * Finds each view of the add-contract screen by id, stores it in a field of AddContractActivity,
 * and gives the clickable views debouncing listeners. Every listener forwards to one onClicked
 * method, which receives the clicked view and must tell the clicks apart by that view. Lookups run
 * in order, and the first missing id or wrong view type throws, leaving every later field unset.
 * Two salary rows get a listener but no field, and unbind clears nothing.
 */
package com.teltevex.talentservice.module.contract.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;
import com.teltevex.talentservice.module.widget.AutoEditInputHorizontalView;

public class AddContractActivity_ViewBinding implements Unbinder {
    public AddContractActivity_ViewBinding(final AddContractActivity target, View view) {
        // The field name and the id differ here. The layout must define the id string
        // mContractInputTime, whatever the field is called.
        target.mContractInputTimeTv = Utils.findRequiredViewAsType(view, R.id.mContractInputTime, "field 'mContractInputTimeTv'", TextView.class);
        // findRequiredViewAsType casts to the custom input view class, so the layout must use that
        // class or a subclass of it for this id.
        target.mPhoneEt = Utils.findRequiredViewAsType(view, R.id.mPhoneEt, "field 'mPhoneEt'", AutoEditInputHorizontalView.class);
        target.mNameEt = Utils.findRequiredViewAsType(view, R.id.mNameEt, "field 'mNameEt'", AutoEditInputHorizontalView.class);
        // For views that are both a field and a click target, clickView is reused. The error text
        // names both the field and the method, so a failure points to both.
        View clickView = Utils.findRequiredView(view, R.id.mTypeTv, "field 'mTypeTv' and method 'onClicked'");
        target.mTypeTv = Utils.castView(clickView, R.id.mTypeTv, "field 'mTypeTv'", AutoAddCustomerItemView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        // This is the same pattern as the previous view: one lookup fills the field and also
        // receives the listener that calls onClicked.
        clickView = Utils.findRequiredView(view, R.id.mHouseKeeperTv, "field 'mHouseKeeperTv' and method 'onClicked'");
        target.mHouseKeeperTv = Utils.castView(clickView, R.id.mHouseKeeperTv, "field 'mHouseKeeperTv'", AutoAddCustomerItemView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        // The customer fee input is only stored here and gets no click listener.
        target.mEtCustomerFee = Utils.findRequiredViewAsType(view, R.id.mEtCustomerFee, "field 'mEtCustomerFee'", AutoEditInputHorizontalView.class);
        // Salary, hourly salary and work hours are plain EditText fields, and none of them is
        // clickable.
        target.mSalaryEt = Utils.findRequiredViewAsType(view, R.id.mSalaryEt, "field 'mSalaryEt'", EditText.class);
        target.mHourSalaryEt = Utils.findRequiredViewAsType(view, R.id.mHourSalaryEt, "field 'mHourSalaryEt'", EditText.class);
        target.mWorkHourEt = Utils.findRequiredViewAsType(view, R.id.mWorkHourEt, "field 'mWorkHourEt'", EditText.class);
        // The work-days text view is clickable, so any choice it offers is handled in onClicked.
        clickView = Utils.findRequiredView(view, R.id.mWorkDaysTv, "field 'mWorkDaysTv' and method 'onClicked'");
        target.mWorkDaysTv = Utils.castView(clickView, R.id.mWorkDaysTv, "field 'mWorkDaysTv'", TextView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        // Start date and end date are each a TextView that is bound and clickable, and both go
        // through the same onClicked.
        clickView = Utils.findRequiredView(view, R.id.mContractStartDate, "field 'mContractStartDate' and method 'onClicked'");
        target.mContractStartDate = Utils.castView(clickView, R.id.mContractStartDate, "field 'mContractStartDate'", TextView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.mContractEndDate, "field 'mContractEndDate' and method 'onClicked'");
        target.mContractEndDate = Utils.castView(clickView, R.id.mContractEndDate, "field 'mContractEndDate'", TextView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        // The contents list is bound only as a RecyclerView; no listener is attached to it here.
        target.mAddContractContentsRv = Utils.findRequiredViewAsType(view, R.id.mAddContractContentsRv, "field 'mAddContractContentsRv'", RecyclerView.class);
        target.mAETDeposit = Utils.findRequiredViewAsType(view, R.id.mAETDeposit, "field 'mAETDeposit'", AutoEditInputHorizontalView.class);
        target.mAETFinalPayment = Utils.findRequiredViewAsType(view, R.id.mAETFinalPayment, "field 'mAETFinalPayment'", AutoEditInputHorizontalView.class);
        target.mContractRemarkLl = Utils.findRequiredViewAsType(view, R.id.mContractRemarkLl, "field 'mContractRemarkLl'", LinearLayout.class);
        target.mReMarksEt = Utils.findRequiredViewAsType(view, R.id.mReMarksEt, "field 'mReMarksEt'", EditText.class);
        // The id marks_left_num uses snake case and is mapped to the camel-case field
        // marksLeftNum.
        target.marksLeftNum = Utils.findRequiredViewAsType(view, R.id.marks_left_num, "field 'marksLeftNum'", TextView.class);
        // The accommodation container is only stored. The three option views that follow are each
        // bound and clickable.
        target.mAccommodationRl = Utils.findRequiredViewAsType(view, R.id.mAccommodationRl, "field 'mAccommodationRl'", RelativeLayout.class);
        clickView = Utils.findRequiredView(view, R.id.mAccommodationCanTv, "field 'mAccommodationCanTv' and method 'onClicked'");
        target.mAccommodationCanTv = Utils.castView(clickView, R.id.mAccommodationCanTv, "field 'mAccommodationCanTv'", TextView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        // The second accommodation option follows the same pattern as the first, and its clicks
        // also reach onClicked.
        clickView = Utils.findRequiredView(view, R.id.mAccommodationNoProvideTv, "field 'mAccommodationNoProvideTv' and method 'onClicked'");
        target.mAccommodationNoProvideTv = Utils.castView(clickView, R.id.mAccommodationNoProvideTv, "field 'mAccommodationNoProvideTv'", TextView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        // The third accommodation option completes the set. All three options share one handler,
        // so onClicked must tell them apart by view.
        clickView = Utils.findRequiredView(view, R.id.mAccommodationProvideTv, "field 'mAccommodationProvideTv' and method 'onClicked'");
        target.mAccommodationProvideTv = Utils.castView(clickView, R.id.mAccommodationProvideTv, "field 'mAccommodationProvideTv'", TextView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        // The pay-date item is a clickable custom item view.
        clickView = Utils.findRequiredView(view, R.id.mAivPayDate, "field 'mAivPayDate' and method 'onClicked'");
        target.mAivPayDate = Utils.castView(clickView, R.id.mAivPayDate, "field 'mAivPayDate'", AutoAddCustomerItemView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        // The housekeeper fee input is bound without a listener.
        target.mAetHouseKeeperFee = Utils.findRequiredViewAsType(view, R.id.mAetHouseKeeperFee, "field 'mAetHouseKeeperFee'", AutoEditInputHorizontalView.class);
        // The due-date item is bound and clickable, in the same way as the pay-date item.
        clickView = Utils.findRequiredView(view, R.id.mAivDueDate, "field 'mAivDueDate' and method 'onClicked'");
        target.mAivDueDate = Utils.castView(clickView, R.id.mAivDueDate, "field 'mAivDueDate'", AutoAddCustomerItemView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        // The custom terms and custom content inputs are only stored as fields.
        target.mAetCustomTerms = Utils.findRequiredViewAsType(view, R.id.mAetCustomTerms, "field 'mAetCustomTerms'", AutoEditInputHorizontalView.class);
        target.mAetCustomContent = Utils.findRequiredViewAsType(view, R.id.mAetCustomContent, "field 'mAetCustomContent'", AutoEditInputHorizontalView.class);
        // tv_contract_initiate is bound to the field tvContractInitiate and also routes its clicks
        // to onClicked.
        clickView = Utils.findRequiredView(view, R.id.tv_contract_initiate, "field 'tvContractInitiate' and method 'onClicked'");
        target.tvContractInitiate = Utils.castView(clickView, R.id.tv_contract_initiate, "field 'tvContractInitiate'", TextView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        // The two salary icons and two salary areas are stored only; no listener is attached to
        // them here.
        target.mSalaryMonthIv = Utils.findRequiredViewAsType(view, R.id.mSalaryMonthIv, "field 'mSalaryMonthIv'", ImageView.class);
        target.mSalaryHourIv = Utils.findRequiredViewAsType(view, R.id.mSalaryHourIv, "field 'mSalaryHourIv'", ImageView.class);
        target.mMonthAreaRl = Utils.findRequiredViewAsType(view, R.id.mMonthAreaRl, "field 'mMonthAreaRl'", RelativeLayout.class);
        target.mHourAreaRl = Utils.findRequiredViewAsType(view, R.id.mHourAreaRl, "field 'mHourAreaRl'", RelativeLayout.class);
        // The monthly and hourly salary rows get a listener but no field, so methodView is looked
        // up and reused for each of them.
        View methodView = Utils.findRequiredView(view, R.id.mSalaryMonthLl, "method 'onClicked'");
        methodView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        methodView = Utils.findRequiredView(view, R.id.mSalaryHourLl, "method 'onClicked'");
        methodView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
    }

    /**
     * Nothing is released here, so the fields and click listeners set in the constructor remain
     * after unbinding.
     */
    public void unbind() {
    }
}
