/*
 * Finds the search screen's views by id, stores them in the activity's public fields, and routes
 * clicks on the delete, cancel and confirm views to onButtonClick. Each lookup is required, so a
 * missing id or a wrong view type throws while binding. The lookups run in order, so when one
 * fails, the fields after it stay unset. The click listeners are debouncing, which drops repeat
 * clicks that arrive in quick succession.
 */
package com.teltevex.talentservice.module.base;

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

public class BaseSearchActivity_ViewBinding implements Unbinder {
    public BaseSearchActivity_ViewBinding(final BaseSearchActivity target, View view) {
        target.searchRefresh = Utils.findRequiredViewAsType(view, R.id.search_refresh, "field 'searchRefresh'", SwipeRefreshLayout.class);
        target.searchListView = Utils.findRequiredViewAsType(view, R.id.search_list_view, "field 'searchListView'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
        // iv_del is both a field and a click target, so one lookup serves both purposes, and
        // castView checks that the view is an ImageView.
        View clickView = Utils.findRequiredView(view, R.id.iv_del, "field 'ivDel' and method 'onButtonClick'");
        target.ivDel = Utils.castView(clickView, R.id.iv_del, "field 'ivDel'", ImageView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        target.listEmptyView = Utils.findRequiredViewAsType(view, R.id.template_list_empty_view, "field 'listEmptyView'", LinearLayout.class);
        // Cancel and confirm get only a click handler, with no field, so methodView is reused for
        // both.
        View methodView = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onButtonClick'");
        methodView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        methodView = Utils.findRequiredView(view, R.id.tv_Confirm, "method 'onButtonClick'");
        methodView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
    }

    /**
     * Nothing is cleared here: fields and listeners stay in place after unbind.
     */
    public void unbind() {
    }
}
