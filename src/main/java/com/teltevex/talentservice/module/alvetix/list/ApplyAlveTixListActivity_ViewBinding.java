/*
 * Connects the activity's view fields to views found by id under the given root view and routes
 * clicks on six views to the activity's single onClicked handler, which switches on the view id.
 * The three tabs and the bottom button get both a field and a click listener; the back and search
 * views get only a listener. The refresh layout, list, empty view, tip, empty title and bottom bar
 * get only a field. Lookups happen once, in the constructor.
 */
package com.teltevex.talentservice.module.alvetix.list;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.widget.AutoTopScreeningView;

/**
 * Binds the views and click handlers declared on ApplyAlveTixListActivity, looked up by view id
 * in source.
 */
public class ApplyAlveTixListActivity_ViewBinding implements Unbinder {


    /**
     * Every lookup uses the required variants, so a layout lacking any of these ids makes
     * construction fail instead of leaving a null field.
     */
    public ApplyAlveTixListActivity_ViewBinding(ApplyAlveTixListActivity target, View source) {
        View view = Utils.findRequiredView(source, R.id.mNotApplied_aTS_v, "field 'mNotAppliedATSv' and method 'onClicked'");
        target.mNotAppliedATSv = Utils.castView(view, R.id.mNotApplied_aTS_v, "field 'mNotAppliedATSv'", AutoTopScreeningView.class);
        // Debouncing listeners drop rapid repeat clicks, so a double tap on the submit button or a
        // tab reaches onClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRejected_aTS_v, "field 'mRejectedATSv' and method 'onClicked'");
        target.mRejectedATSv = Utils.castView(view, R.id.mRejected_aTS_v, "field 'mRejectedATSv'", AutoTopScreeningView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mAlreadyApplied_aTS_v, "field 'mAlreadyAppliedATSv' and method 'onClicked'");
        target.mAlreadyAppliedATSv = Utils.castView(view, R.id.mAlreadyApplied_aTS_v, "field 'mAlreadyAppliedATSv'", AutoTopScreeningView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // These views are bound for display or listener setup in initData and take no clicks from
        // this binding.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.mListRv, "field 'mListRv'", RecyclerView.class);
        target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.listEmptyView, "field 'listEmptyView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mSaveTv, "field 'mSaveTv' and method 'onClicked'");
        target.mSaveTv = Utils.castView(view, R.id.mSaveTv, "field 'mSaveTv'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.mShareTip = Utils.findRequiredViewAsType(source, R.id.mShareTip, "field 'mShareTip'", TextView.class);
        target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.emptyTitle, "field 'emptyTitle'", TextView.class);
        target.bottomSaveLl = Utils.findRequiredViewAsType(source, R.id.bottomSaveLl, "field 'bottomSaveLl'", LinearLayout.class);
        // The back and search views have no field, so the activity refers to them only through
        // their ids in onClicked.
        Utils.findRequiredView(source, R.id.mBackIv, "method 'onClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        Utils.findRequiredView(source, R.id.mShareTV, "method 'onClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {

    }
}
