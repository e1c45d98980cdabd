/*
 * Fills StaffManagerActivity's three view fields by resource id and sends clicks on both the back
 * and the add button to its onClicked method. Each listener is a DebouncingOnClickListener, which
 * ignores a tap that arrives before the previous one has been handled. The findRequired lookups
 * throw if a view is missing or has the wrong type, and the error message names the field or
 * method in the quoted text.
 */
package com.teltevex.talentservice.module.mine.staff;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StaffManagerActivity_ViewBinding implements Unbinder {
    public StaffManagerActivity_ViewBinding(StaffManagerActivity target, View source) {
        target.mStaffListRefresh = Utils.findRequiredViewAsType(source, 2131231807, "field 'mStaffListRefresh'", SwipeRefreshLayout.class);
        target.mStaffListRv = Utils.findRequiredViewAsType(source, 2131231660, "field 'mStaffListRv'", RecyclerView.class);
        target.listEmptyView = Utils.findRequiredViewAsType(source, 2131231328, "field 'listEmptyView'", LinearLayout.class);
        // Both buttons share one handler; onClicked tells them apart by view id.
        View backView = Utils.findRequiredView(source, 2131230902, "method 'onClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicked(view);
            }
        });
        View addView = Utils.findRequiredView(source, 2131230900, "method 'onClicked'");
        addView.setOnClickListener(new DebouncingOnClickListener() {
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
