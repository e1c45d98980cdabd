/*
 * Wires the search activity's fields and click handling to views in its inflated layout. The
 * constructor looks up each required view by id, assigns it to the matching activity field and,
 * for clickable ids, attaches a debouncing listener that forwards to onClicked. unbind clears the
 * stored target and nulls every bound field, so it can run only once per binding.
 */
package com.teltevex.talentservice.module.alvetix.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.widget.AutoTopScreeningView;

public class SearchApplyAlveTixListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null value to detect a second call.
     */
    private SearchApplyAlveTixListActivity target;

    /**
     * findRequiredView and castView throw if an id is missing from source or has the wrong view
     * type; the quoted description goes into that error.
     */
    public SearchApplyAlveTixListActivity_ViewBinding(SearchApplyAlveTixListActivity target,
                                                       View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);

        // Reused for every view that needs both a field and a click listener.
        View view;
        view = Utils.findRequiredView(source, R.id.mNotAppliedATSv, "field 'mNotAppliedATSv' and method 'onClicked'");
        target.mNotAppliedATSv = Utils.castView(view, R.id.mNotAppliedATSv, "field 'mNotAppliedATSv'", AutoTopScreeningView.class);
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, and this guard is shared across all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.mRejectedATSv, "field 'mRejectedATSv' and method 'onClicked'");
        target.mRejectedATSv = Utils.castView(view,
                R.id.mRejectedATSv, "field 'mRejectedATSv'", AutoTopScreeningView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.mAlreadyAppliedATSv, "field 'mAlreadyAppliedATSv' and method 'onClicked'");
        target.mAlreadyAppliedATSv = Utils.castView(view, R.id.mAlreadyAppliedATSv, "field 'mAlreadyAppliedATSv'", AutoTopScreeningView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.mListRv, "field 'mListRv'", RecyclerView.class);
        target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'listEmptyView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mSaveTv, "field 'mSaveTv' and method 'onClicked'");
        target.mSaveTv = Utils.castView(view, R.id.mSaveTv, "field 'mSaveTv'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });

        target.bottomSaveLl = Utils.findRequiredViewAsType(source, R.id.bottom_save_ll, "field 'bottomSaveLl'", LinearLayout.class);
        target.tabAlveTixStatus = Utils.findRequiredViewAsType(source, R.id.tabAlveTixStatus, "field 'tabAlveTixStatus'", LinearLayout.class);
        target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'onClicked'");
        target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });

        // tvBack and tv_right have no fields on the activity and only get a click listener that
        // routes to onClicked.
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call. It nulls only the view fields, so the click
     * listeners set in the constructor stay attached to their views.
     */
    @Override
    public void unbind() {
        SearchApplyAlveTixListActivity target = this.target;
        if (target == null) throw new IllegalStateException("target is already unbinded.");
        this.target = null;

        target.etSearch = null;
        target.mNotAppliedATSv = null;
        target.mRejectedATSv = null;
        target.mAlreadyAppliedATSv = null;
        target.mRefresh = null;
        target.mListRv = null;
        target.listEmptyView = null;
        target.mSaveTv = null;
        target.bottomSaveLl = null;
        target.tabAlveTixStatus = null;
        target.emptyTitle = null;
        target.ivDel = null;
    }
}
