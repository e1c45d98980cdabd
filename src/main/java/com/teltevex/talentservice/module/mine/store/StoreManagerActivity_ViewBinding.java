/*
 * Fills StoreManagerActivity's total label, refresh layout, list and empty-view fields by resource
 * id. It sends taps on the back and add buttons to onClicked through DebouncingOnClickListener,
 * which ignores a tap that arrives before the previous one has been handled. The findRequired
 * lookups throw, naming the field or method in the message, when a view is missing or has the
 * wrong type, so a layout without one of these ids fails at binding time.
 */
package com.teltevex.talentservice.module.mine.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreManagerActivity_ViewBinding implements Unbinder {
    public StoreManagerActivity_ViewBinding(StoreManagerActivity target, View source) {
        target.mStoreTotalTv = Utils.findRequiredViewAsType(source, 2131232299, "field 'mStoreTotalTv'", TextView.class);
        target.mStoreListRefresh = Utils.findRequiredViewAsType(source, 2131231808, "field 'mStoreListRefresh'", SwipeRefreshLayout.class);
        target.mStoreListRv = Utils.findRequiredViewAsType(source, 2131231663, "field 'mStoreListRv'", RecyclerView.class);
        target.listEmptyView = Utils.findRequiredViewAsType(source, 2131231328, "field 'listEmptyView'", LinearLayout.class);
        // Neither button is kept as a field; each exists only to forward its own view to
        // onClicked, which switches on the id.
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
