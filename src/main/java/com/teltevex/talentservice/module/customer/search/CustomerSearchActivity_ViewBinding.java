/*
 * Connects CustomerSearchActivity to its layout. The constructor looks up each required view in
 * source by id, casts it to the field's type and stores it in the target's public field. It also
 * gives tv_cancel, iv_del and btn_search_button click listeners that all forward to onButtonClick.
 * The description strings passed to each lookup name the field or method, so a missing view or a
 * wrong type fails with a readable message.
 */
package com.teltevex.talentservice.module.customer.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;

public class CustomerSearchActivity_ViewBinding implements Unbinder {

    public CustomerSearchActivity_ViewBinding(final CustomerSearchActivity target, View source) {
        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has a
        // different type.
        target.searchRefresh = Utils.findRequiredViewAsType(source, R.id.searchRefresh, "field 'searchRefresh'", SwipeRefreshLayout.class);
        target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_list_view, "field 'searchListView'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // iv_del is both a field and a click target, so it is found once, then cast for the field
        // and reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onButtonClick'");
        target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
        // double tap causes one onButtonClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'listEmptyView'", LinearLayout.class);
        // tv_cancel has no field, only a click handler, so the shared view variable is reused
        // without a cast.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search_button, "method 'onButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
