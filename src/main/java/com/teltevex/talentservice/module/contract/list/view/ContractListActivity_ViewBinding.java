/*
 * Binds ContractListActivity's annotated fields to views in the given layout and sends clicks to
 * onButtonClick. Each view is looked up by id in source; a required lookup throws an exception
 * naming the field or method when the id is missing. castView and findRequiredViewAsType also
 * check the view's type. A view that is both a field and a click target is found once, cast into
 * the field and given a listener, while a view that is only a click target gets a listener and no
 * field. Every listener is a ThrottleClickListener whose onDebouncedClick passes the view to
 * onButtonClick, which switches on its id.
 */
package com.teltevex.talentservice.module.contract.list.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import app.ui.ThrottleClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;

/**
 * Keeps no fields; all binding happens in the constructor.
 */
public class ContractListActivity_ViewBinding implements Unbinder {
  public ContractListActivity_ViewBinding(final ContractListActivity target, View source) {
    // Reused for each view that needs both a field assignment and a listener.
    View view;

    // The description string goes into the exception message if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.v_title_bar_container, "field 'mSearchEt' and method 'onButtonClick'");
    target.mSearchEt = Utils.castView(view, R.id.v_title_bar_container, "field 'mSearchEt'", TextView.class);
    // Clicks on the title-bar container reach onButtonClick, which opens the search screen.
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onButtonClick(v);
      }
    });
    // Field-only views are found and type-checked in one call and get no listener.
    target.contractListRefresh = Utils.findRequiredViewAsType(source, R.id.contract_list_refresh, "field 'contractListRefresh'", SwipeRefreshLayout.class);
    target.contractListView = Utils.findRequiredViewAsType(source, R.id.contract_list_view, "field 'contractListView'", RecyclerView.class);
    target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_contract_list_empty, "field 'listEmptyView'", LinearLayout.class);
    // Tapping the filter container closes the open filter panel.
    view = Utils.findRequiredView(source, R.id.filter_list_container, "field 'filterListContainer' and method 'onButtonClick'");
    target.filterListContainer = Utils.castView(view, R.id.filter_list_container, "field 'filterListContainer'", LinearLayout.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.filterListView = Utils.findRequiredViewAsType(source, R.id.filter_list_view, "field 'filterListView'", RecyclerView.class);
    // The owner-filter header text is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_customer_owner_ship_filter, "field 'tvCustomerOwnerShip' and method 'onButtonClick'");
    target.tvCustomerOwnerShip = Utils.castView(view, R.id.tv_customer_owner_ship_filter, "field 'tvCustomerOwnerShip'", TextView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.ivCustomerOwnerShipFilter = Utils.findRequiredViewAsType(source, R.id.iv_customer_owner_ship_filter, "field 'ivCustomerOwnerShipFilter'", ImageView.class);
    // These status and type labels and arrows are only displayed; the matching click targets are
    // the separate tv_contract_status_filter and tv_contract_type_filter views wired below.
    target.tvContractStatus = Utils.findRequiredViewAsType(source, R.id.tv_contract_status, "field 'tvContractStatus'", TextView.class);
    target.ivContractStatusFilter = Utils.findRequiredViewAsType(source, R.id.iv_contract_status_filter, "field 'ivContractStatusFilter'", ImageView.class);
    target.tvContractType = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'tvContractType'", TextView.class);
    target.ivContractTypeFilter = Utils.findRequiredViewAsType(source, R.id.iv_contract_type_filter, "field 'ivContractTypeFilter'", ImageView.class);
    // The two tab labels are stored as fields so onButtonClick can recolour them.
    view = Utils.findRequiredView(source, R.id.tv_detail_expire, "field 'mExpireTv' and method 'onButtonClick'");
    target.mExpireTv = Utils.castView(view, R.id.tv_detail_expire, "field 'mExpireTv'", TextView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_signed, "field 'mSignedTv' and method 'onButtonClick'");
    target.mSignedTv = Utils.castView(view, R.id.tv_detail_signed, "field 'mSignedTv'", TextView.class);
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onButtonClick(v);
      }
    });
    // From here on, click-only views are found but not stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'onButtonClick'");
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_status_filter, "method 'onButtonClick'");
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_type_filter, "method 'onButtonClick'");
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onButtonClick(v);
      }
    });
    // add_contract and tv_contract_table lead to the add-contract and schedule-table screens
    // through onButtonClick.
    view = Utils.findRequiredView(source, R.id.add_contract, "method 'onButtonClick'");
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_table, "method 'onButtonClick'");
    view.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
