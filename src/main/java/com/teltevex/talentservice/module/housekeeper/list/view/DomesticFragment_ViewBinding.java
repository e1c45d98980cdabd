/*
 * Wires a DomesticFragment to its inflated layout. The constructor looks up each required view in
 * the source hierarchy, casts it to the field's type and stores it on the fragment. Every
 * clickable view gets a debouncing listener that forwards to the fragment's single onButtonClick
 * handler. Three clickable views that have no field on the fragment are kept in this object's own
 * fields so unbind can reach them later. unbind reverses the work once: it detaches every
 * listener, then nulls the held views and the fragment's fields, and a second call throws.
 */
package com.teltevex.talentservice.module.housekeeper.list.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.module.widget.AutoTopScreeningView;

public class DomesticFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is cleared in unbind, and its null value is what marks the bindings
     * as already released.
     */
    private DomesticFragment target;

    /**
     * These are click-only views with no matching fragment field. They are held here so unbind can
     * remove their listeners and drop the references.
     */
    private View view2131231338;

    private View view2131231419;

    private View view2131230806;

    /**
     * Each lookup is required: if an id is absent from source, the lookup fails instead of leaving
     * a field null, and the description string names the field or method in that error.
     */
    public DomesticFragment_ViewBinding(DomesticFragment target, View source) {
        this.target = target;
        target.houseKeeperListRefresh = Utils.findRequiredViewAsType(source, 2131231148, "field 'houseKeeperListRefresh'", SwipeRefreshLayout.class);
        target.houseKeeperListView = Utils.findRequiredViewAsType(source, 2131231147, "field 'houseKeeperListView'", RecyclerView.class);
        target.filterListView = Utils.findRequiredViewAsType(source, 2131231096, "field 'filterListView'", RecyclerView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, 2131231225, "field 'ivFilter'", ImageView.class);
        // For a view that is both a field and a click target, it is fetched once as a plain View
        // and then cast for the field. The listener is attached to that same reference.
        View view = Utils.findRequiredView(source, 2131231364, "field 'filterListContainer' and method 'onButtonClick'");
        target.filterListContainer = Utils.castView(view, 2131231364, "field 'filterListContainer'", LinearLayout.class);
        // The debouncing listener filters rapid repeated taps, so a double tap reaches
        // onButtonClick once. The handler tells the sources apart by the View it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        target.listEmptyView = Utils.findRequiredViewAsType(source, 2131231328, "field 'listEmptyView'", LinearLayout.class);
        view = Utils.findRequiredView(source, 2131231339, "field 'mAuditStatusLl' and method 'onButtonClick'");
        target.mAuditStatusLl = Utils.castView(view, 2131231339, "field 'mAuditStatusLl'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        target.mAuditStatusIv = Utils.findRequiredViewAsType(source, 2131231228, "field 'mAuditStatusIv'", ImageView.class);
        target.mAuditStatusTv = Utils.findRequiredViewAsType(source, 2131231972, "field 'mAuditStatusTv'", TextView.class);
        view = Utils.findRequiredView(source, 2131231340, "field 'mAuditStatusListLl' and method 'onButtonClick'");
        target.mAuditStatusListLl = Utils.castView(view, 2131231340, "field 'mAuditStatusListLl'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        target.mAuditStatusRlv = Utils.findRequiredViewAsType(source, 2131231687, "field 'mAuditStatusRlv'", RecyclerView.class);
        view = Utils.findRequiredView(source, 2131231809, "field 'staffAll' and method 'onButtonClick'");
        // The three screening tabs are cast to the custom AutoTopScreeningView type, so the layout
        // must declare that class at these ids or the cast fails.
        target.staffAll = Utils.castView(view, 2131231809, "field 'staffAll'", AutoTopScreeningView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131231810, "field 'staffCollection' and method 'onButtonClick'");
        target.staffCollection = Utils.castView(view, 2131231810, "field 'staffCollection'", AutoTopScreeningView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131231811, "field 'staffEntry' and method 'onButtonClick'");
        target.staffEntry = Utils.castView(view, 2131231811, "field 'staffEntry'", AutoTopScreeningView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131232319, "field 'tvTimeUpdate' and method 'onButtonClick'");
        target.tvTimeUpdate = Utils.castView(view, 2131232319, "field 'tvTimeUpdate'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131232316, "field 'tvTimeRecord' and method 'onButtonClick'");
        target.tvTimeRecord = Utils.castView(view, 2131232316, "field 'tvTimeRecord'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        // tvAllType is bound as a field only and gets no click listener, so unbind only nulls it.
        target.tvAllType = Utils.findRequiredViewAsType(source, 2131231967, "field 'tvAllType'", TextView.class);
        // This id has click handling but no field, so the view is stored on this binding rather
        // than on the fragment; the same holds for the next two.
        view2131231338 = Utils.findRequiredView(source, 2131231338, "method 'onButtonClick'");
        view2131231338.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view2131231419 = Utils.findRequiredView(source, 2131231419, "method 'onButtonClick'");
        view2131231419.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view2131230806 = Utils.findRequiredView(source, 2131230806, "method 'onButtonClick'");
        view2131230806.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any teardown. A second
        // call then sees null and throws instead of repeating the work on released views.
        DomesticFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners are removed before the fields are nulled because detaching goes through those
        // same field references; reversing the order would dereference null.
        target.filterListContainer.setOnClickListener(null);
        target.mAuditStatusLl.setOnClickListener(null);
        target.mAuditStatusListLl.setOnClickListener(null);
        target.staffAll.setOnClickListener(null);
        target.staffCollection.setOnClickListener(null);
        target.staffEntry.setOnClickListener(null);
        target.tvTimeUpdate.setOnClickListener(null);
        target.tvTimeRecord.setOnClickListener(null);
        view2131231338.setOnClickListener(null);
        view2131231338 = null;
        view2131231419.setOnClickListener(null);
        view2131231419 = null;
        view2131230806.setOnClickListener(null);
        view2131230806 = null;

        // Dropping the fragment's view references means the fragment no longer holds its old view
        // hierarchy once it is unbound.
        target.houseKeeperListRefresh = null;
        target.houseKeeperListView = null;
        target.filterListView = null;
        target.ivFilter = null;
        target.filterListContainer = null;
        target.listEmptyView = null;
        target.mAuditStatusLl = null;
        target.mAuditStatusIv = null;
        target.mAuditStatusTv = null;
        target.mAuditStatusListLl = null;
        target.mAuditStatusRlv = null;
        target.staffAll = null;
        target.staffCollection = null;
        target.staffEntry = null;
        target.tvTimeUpdate = null;
        target.tvTimeRecord = null;
        target.tvAllType = null;
    }
}
