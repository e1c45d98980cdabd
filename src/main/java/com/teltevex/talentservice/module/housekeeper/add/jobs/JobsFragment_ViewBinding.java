package com.teltevex.talentservice.module.housekeeper.add.jobs;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.ui.ButterKnifeUtils;
import app.ui.ThrottleClickListener;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;

/**
 * Binds JobsFragment's views and routes every clickable one, submitTv included, to onClicked,
 * whose switch must list the same ids. A layout missing any of these ids fails here at bind time.
 */
public class JobsFragment_ViewBinding implements Unbinder {
  public JobsFragment_ViewBinding(final JobsFragment target, View source) {
    View view;
    // Like the other clickable views, the unfold labels deliver clicks through onDebouncedClick of
    // ThrottleClickListener.
    view = ButterKnifeUtils.findRequiredView(source, R.id.typeUnfoldTv, "field 'mTypeUnfoldTv' and method 'onClicked'");
    target.mTypeUnfoldTv = ButterKnifeUtils.castView(view, R.id.typeUnfoldTv, "field 'mTypeUnfoldTv'", TextView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    // The icon TextViews and both GridLayouts get no listener. Only the text labels toggle
    // expanding, and the tags get their own listeners when the grids are drawn.
    target.mTypeUnfoldIconTv = ButterKnifeUtils.findRequiredViewAsType(source, R.id.typeUnfoldIconTv, "field 'mTypeUnfoldIconTv'", TextView.class);
    target.mJobsTypeGl = ButterKnifeUtils.findRequiredViewAsType(source, R.id.jobsTypeGl, "field 'mJobsTypeGl'", GridLayout.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.homeAiv, "field 'mHomeAiv' and method 'onClicked'");
    target.mHomeAiv = ButterKnifeUtils.castView(view, R.id.homeAiv, "field 'mHomeAiv'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.experienceAiv, "field 'mExperienceAiv' and method 'onClicked'");
    target.mExperienceAiv = ButterKnifeUtils.castView(view, R.id.experienceAiv, "field 'mExperienceAiv'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.contractAiv, "field 'mContractAiv' and method 'onClicked'");
    target.mContractAiv = ButterKnifeUtils.castView(view, R.id.contractAiv, "field 'mContractAiv'", AutoAddCustomerItemView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.skillUnfoldTv, "field 'mSkillUnfoldTv' and method 'onClicked'");
    target.mSkillUnfoldTv = ButterKnifeUtils.castView(view, R.id.skillUnfoldTv, "field 'mSkillUnfoldTv'", TextView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    target.mSkillUnfoldIconTv = ButterKnifeUtils.findRequiredViewAsType(source, R.id.skillUnfoldIconTv, "field 'mSkillUnfoldIconTv'", TextView.class);
    target.mJobsSkillGl = ButterKnifeUtils.findRequiredViewAsType(source, R.id.jobsSkillGl, "field 'mJobsSkillGl'", GridLayout.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.nextTv, "field 'mNextTv' and method 'onClicked'");
    target.mNextTv = ButterKnifeUtils.castView(view, R.id.nextTv, "field 'mNextTv'", TextView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClicked(v);
      }
    });
    // submitTv gets a listener but no field. It is still a required view, so the layout must
    // contain it.
    view = ButterKnifeUtils.findRequiredView(source, R.id.submitTv, "method 'onClicked'");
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
