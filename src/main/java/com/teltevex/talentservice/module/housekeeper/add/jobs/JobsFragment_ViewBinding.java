/*
 * Wires a JobsFragment to its layout. The constructor finds each required view by id and stores it
 * in the fragment's field. For the two toggle labels, the three enum rows and the next button, it
 * also attaches a ThrottleClickListener that forwards to target.onClicked. The submit button gets
 * a listener but no field, so the fragment only sees it through the view id in onClicked. unbind
 * may run once and clears the stored view fields.
 */
package com.teltevex.talentservice.module.housekeeper.add.jobs;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import app.ui.ThrottleClickListener;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;

public class JobsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private JobsFragment target;

  public JobsFragment_ViewBinding(final JobsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is absent, so the inflated layout must contain every id
    // bound here, including submitTv.
    view = Utils.findRequiredView(source, R.id.typeUnfoldTv, "field 'mTypeUnfoldTv' and method 'onClicked'");
    target.mTypeUnfoldTv = Utils.castView(view, R.id.typeUnfoldTv, "field 'mTypeUnfoldTv'", TextView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    // The icon labels and grids are bound as fields only; the fragment changes their visibility
    // and contents itself.
    target.mTypeUnfoldIconTv = Utils.findRequiredViewAsType(source, R.id.typeUnfoldIconTv, "field 'mTypeUnfoldIconTv'", TextView.class);
    target.mJobsTypeGl = Utils.findRequiredViewAsType(source, R.id.jobsTypeGl, "field 'mJobsTypeGl'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.homeAiv, "field 'mHomeAiv' and method 'onClicked'");
    target.mHomeAiv = Utils.castView(view, R.id.homeAiv, "field 'mHomeAiv'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.experienceAiv, "field 'mExperienceAiv' and method 'onClicked'");
    target.mExperienceAiv = Utils.castView(view, R.id.experienceAiv, "field 'mExperienceAiv'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contractAiv, "field 'mContractAiv' and method 'onClicked'");
    target.mContractAiv = Utils.castView(view, R.id.contractAiv, "field 'mContractAiv'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.skillUnfoldTv, "field 'mSkillUnfoldTv' and method 'onClicked'");
    target.mSkillUnfoldTv = Utils.castView(view, R.id.skillUnfoldTv, "field 'mSkillUnfoldTv'", TextView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    target.mSkillUnfoldIconTv = Utils.findRequiredViewAsType(source, R.id.skillUnfoldIconTv, "field 'mSkillUnfoldIconTv'", TextView.class);
    target.mJobsSkillGl = Utils.findRequiredViewAsType(source, R.id.jobsSkillGl, "field 'mJobsSkillGl'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.nextTv, "field 'mNextTv' and method 'onClicked'");
    target.mNextTv = Utils.castView(view, R.id.nextTv, "field 'mNextTv'", TextView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    // The description names only the method because there is no field to fill. The view is still
    // required.
    view = Utils.findRequiredView(source, R.id.submitTv, "method 'onClicked'");
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JobsFragment target = this.target;
    // A second unbind call is rejected here, instead of failing on the field writes below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment stops holding the views; fragment code that runs
    // afterwards must not use them.
    target.mTypeUnfoldTv = null;
    target.mTypeUnfoldIconTv = null;
    target.mJobsTypeGl = null;
    target.mHomeAiv = null;
    target.mExperienceAiv = null;
    target.mContractAiv = null;
    target.mSkillUnfoldTv = null;
    target.mSkillUnfoldIconTv = null;
    target.mJobsSkillGl = null;
    target.mNextTv = null;
  }
}
