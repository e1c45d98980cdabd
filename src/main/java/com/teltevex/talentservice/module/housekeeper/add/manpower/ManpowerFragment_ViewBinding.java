/*
 * Binds each view field of ManpowerFragment from the inflated layout by id. It routes clicks on
 * the two salary rows, the two add buttons and the save button to onClicked. Butter Knife's
 * Utils.findRequiredView and castView throw an exception naming the field when a view is missing
 * or has the wrong type, so the layout must contain every id used here with a matching view type.
 * Each click listener is a DebouncingOnClickListener, which suppresses rapid repeat clicks before
 * they reach onClicked.
 */
package com.teltevex.talentservice.module.housekeeper.add.manpower;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;

public class ManpowerFragment_ViewBinding implements Unbinder {
    /**
     * source is the inflated root the fragment's layout was built into. All field assignments and
     * listeners are set in this one pass.
     */
    public ManpowerFragment_ViewBinding(final ManpowerFragment target, View source) {
        View view;
        // For ids that need both a field and a click handler, one lookup serves both, and the
        // string is used only in the error message if the view is missing.
        view = Utils.findRequiredView(source, R.id.aiv_graduate_salary, "field 'mGradSalaryAiv' and method 'onClicked'");
        target.mGradSalaryAiv = Utils.castView(view, R.id.aiv_graduate_salary, "field 'mGradSalaryAiv'", AutoAddCustomerItemView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aiv_expected_salary, "field 'mExpectedSalaryAiv' and method 'onClicked'");
        target.mExpectedSalaryAiv = Utils.castView(view, R.id.aiv_expected_salary, "field 'mExpectedSalaryAiv'", AutoAddCustomerItemView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in a single call.
        target.mManpowerStatusRv = Utils.findRequiredViewAsType(source, R.id.rv_manpower_status, "field 'mManpowerStatusRv'", RecyclerView.class);
        target.mGradSalaryS = Utils.findRequiredViewAsType(source, R.id.research_report_s, "field 'mGradSalaryS'", Switch.class);
        target.mExpectedSalaryS = Utils.findRequiredViewAsType(source, R.id.graduation_school_sv, "field 'mExpectedSalaryS'", Switch.class);
        target.mExpectedSalaryShowTv = Utils.findRequiredViewAsType(source, R.id.graduation_school_content_show, "field 'mExpectedSalaryShowTv'", TextView.class);
        target.mGradeSalaryShowTv = Utils.findRequiredViewAsType(source, R.id.research_report_content_show, "field 'mGradeSalaryShowTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_work_experience_add, "field 'mWorkExperienceAddTv' and method 'onClicked'");
        target.mWorkExperienceAddTv = Utils.castView(view, R.id.tv_work_experience_add, "field 'mWorkExperienceAddTv'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.mWorkExperienceAreaLl = Utils.findRequiredViewAsType(source, R.id.ll_work_experience_area, "field 'mWorkExperienceAreaLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_training_experience_add, "field 'mTrainingExperienceAddTv' and method 'onClicked'");
        target.mTrainingExperienceAddTv = Utils.castView(view, R.id.tv_training_experience_add, "field 'mTrainingExperienceAddTv'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.mTrainingExperienceLl = Utils.findRequiredViewAsType(source, R.id.ll_training_experience, "field 'mTrainingExperienceLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveTv' and method 'onClicked'");
        target.mSaveTv = Utils.castView(view, R.id.tv_save, "field 'mSaveTv'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
