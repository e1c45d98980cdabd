/*
 * Fills StoreSelectActivity's list, refresh layout and empty-view fields by resource id. It routes
 * clicks on the back and commit buttons to onClicked through debouncing listeners, which ignore a
 * tap that arrives before the previous one has been handled. The findRequired lookups throw,
 * naming the field or method, if a view is missing or has the wrong type.
 */
package com.teltevex.talentservice.module.mine.staff;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreSelectActivity_ViewBinding implements Unbinder {
    public StoreSelectActivity_ViewBinding(StoreSelectActivity target, View source) {
        target.mStoreListRefresh = Utils.findRequiredViewAsType(source, 2131231808, "field 'mStoreListRefresh'", SwipeRefreshLayout.class);
        target.mStoreListRv = Utils.findRequiredViewAsType(source, 2131231663, "field 'mStoreListRv'", RecyclerView.class);
        target.listEmptyView = Utils.findRequiredViewAsType(source, 2131231328, "field 'listEmptyView'", LinearLayout.class);
        // onClicked tells back from commit by view id, so both listeners forward the same view
        // unchanged.
        View backView = Utils.findRequiredView(source, 2131231997, "method 'onClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicked(view);
            }
        });
        View commitView = Utils.findRequiredView(source, 2131232017, "method 'onClicked'");
        commitView.setOnClickListener(new DebouncingOnClickListener() {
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
