/*
 * Binds a SearchActivity to its layout. The five fields get their views looked up and cast. The
 * delete icon and two views without a field get debouncing listeners that all call onButtonClick,
 * which switches on the clicked view's id.
 */
package com.teltevex.talentservice.module.housekeeper.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Any id missing from source, or bound to the wrong class, makes the lookup fail at once with
     * the field named in the message.
     */
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        target.searchRefresh = Utils.findRequiredViewAsType(source, 2131231151, "field 'searchRefresh'", SwipeRefreshLayout.class);
        target.searchListView = Utils.findRequiredViewAsType(source, 2131231150, "field 'searchListView'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, 2131231072, "field 'etSearch'", EditText.class);
        // The delete icon is both a field and a click target, so one lookup serves the cast and
        // the listener.
        View view = Utils.findRequiredView(source, 2131231214, "field 'ivDel' and method 'onButtonClick'");
        target.ivDel = Utils.castView(view, 2131231214, "field 'ivDel'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        target.listEmptyView = Utils.findRequiredViewAsType(source, 2131231733, "field 'listEmptyView'", LinearLayout.class);
        // These views are only click targets: the listener goes onto the looked-up view, and no
        // reference to it is kept.
        Utils.findRequiredView(source, 2131230902, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        Utils.findRequiredView(source, 2131231731, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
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
