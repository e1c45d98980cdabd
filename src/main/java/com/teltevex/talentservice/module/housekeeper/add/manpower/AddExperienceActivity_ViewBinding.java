/*
 * Connects AddExperienceActivity's annotated fields and click handler to its layout. The
 * constructor finds each view in source by id, casts it to the field's type and assigns it
 * straight into the target. It gives the six clickable views a DebouncingOnClickListener that
 * forwards to the target's onClicked, and ButterKnife's debouncing drops rapid repeat clicks. The
 * two label and text fields are only assigned.
 */
package com.teltevex.talentservice.module.housekeeper.add.manpower;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;

public class AddExperienceActivity_ViewBinding implements Unbinder {
    /**
     * Must run after the content layout is inflated; a required view that is missing makes the
     * lookup throw, and the description string names the field in that error.
     */
    public AddExperienceActivity_ViewBinding(final AddExperienceActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv' and method 'onClicked'");
        target.mCancelTv = Utils.castView(view, R.id.tv_cancel, "field 'mCancelTv'", TextView.class);
        // Every listener passes the clicked view to onClicked, which chooses the action by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicked(view);
            }
        });
        // Bound without a listener because only the field is annotated, not a click handler.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveTv' and method 'onClicked'");
        target.mSaveTv = Utils.castView(view, R.id.tv_save, "field 'mSaveTv'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.aiv_start_time, "field 'mStartTimeAiv' and method 'onClicked'");
        target.mStartTimeAiv = Utils.castView(view, R.id.aiv_start_time, "field 'mStartTimeAiv'", AutoAddCustomerItemView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.aiv_end_time, "field 'mEndTimeAiv' and method 'onClicked'");
        target.mEndTimeAiv = Utils.castView(view, R.id.aiv_end_time, "field 'mEndTimeAiv'", AutoAddCustomerItemView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.aiv_monthly_salary, "field 'mMonthlySalaryAiv' and method 'onClicked'");
        target.mMonthlySalaryAiv = Utils.castView(view, R.id.aiv_monthly_salary, "field 'mMonthlySalaryAiv'", AutoAddCustomerItemView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicked(view);
            }
        });
        target.mExperienceTv = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'mExperienceTv'", TextView.class);
        target.mExperienceEv = Utils.findRequiredViewAsType(source, R.id.ev_experience_content, "field 'mExperienceEv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_delete_experience, "field 'mDeleteExperienceLl' and method 'onClicked'");
        target.mDeleteExperienceLl = Utils.castView(view, R.id.ll_delete_experience, "field 'mDeleteExperienceLl'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
