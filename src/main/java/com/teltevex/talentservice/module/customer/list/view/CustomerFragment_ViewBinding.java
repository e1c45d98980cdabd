/*
 * Wires CustomerFragment's views by id, sends clicks from eight of them to its onButtonClick, and
 * undoes both in unbind. The four tabs and rl_sort are stored in fields of the fragment and also
 * get a listener. tv_sort, add and btnSearch only get a listener, so their views are kept here for
 * unbind to reach. Lookups use Butterknife's Utils, which throw when an id is missing or a view
 * has the wrong type, and every listener is a DebouncingOnClickListener, which ignores a repeat
 * click that lands before the first is handled.
 */
package com.teltevex.talentservice.module.customer.list.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.widget.AutoTopScreeningView;

public class CustomerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is cleared at the start of unbind, so a second call does nothing.
   */
  private CustomerFragment target;

  /**
   * Held only so that unbind can remove the listener from tv_sort, which has no field in the
   * fragment; viewAdd and viewBtnSearch serve the same purpose.
   */
  private View viewTvSort;

  private View viewAdd;

  private View viewBtnSearch;

  /**
   * source must contain every id below; a failed lookup throws and stops the binding at that
   * point.
   */
  public CustomerFragment_ViewBinding(final CustomerFragment target, View source) {
    this.target = target;
    target.rvCustomerType = Utils.findRequiredViewAsType(source, R.id.rvCustomerType, "field 'rvCustomerType'", RecyclerView.class);
    target.customerListRefresh = Utils.findRequiredViewAsType(source, R.id.customerListRefresh, "field 'customerListRefresh'", SwipeRefreshLayout.class);
    target.customerList = Utils.findRequiredViewAsType(source, R.id.customerList, "field 'customerList'", RecyclerView.class);
    // Reused for each view that gets a listener, one after another.
    View view;
    view = Utils.findRequiredView(source, R.id.customerToFollowUp, "field 'customerToFollowUp' and method 'onButtonClick'");
    target.customerToFollowUp = Utils.castView(view, R.id.customerToFollowUp, "field 'customerToFollowUp'", AutoTopScreeningView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerInFollowUp, "field 'customerInFollowUp' and method 'onButtonClick'");
    target.customerInFollowUp = Utils.castView(view, R.id.customerInFollowUp, "field 'customerInFollowUp'", AutoTopScreeningView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerHasSigned, "field 'customerHasSigned' and method 'onButtonClick'");
    target.customerHasSigned = Utils.castView(view, R.id.customerHasSigned, "field 'customerHasSigned'", AutoTopScreeningView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerHasFailure, "field 'customerHasFailure' and method 'onButtonClick'");
    target.customerHasFailure = Utils.castView(view, R.id.customerHasFailure, "field 'customerHasFailure'", AutoTopScreeningView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sort, "field 'rlSort' and method 'onButtonClick'");
    target.rlSort = Utils.castView(view, R.id.rl_sort, "field 'rlSort'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // These two views have no click handling and are bound as fields only.
    target.rvBelowSort = Utils.findRequiredViewAsType(source, R.id.rv_below_sort, "field 'rvBelowSort'", RecyclerView.class);
    target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.listEmptyView, "field 'listEmptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "method 'onButtonClick'");
    viewTvSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onButtonClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onButtonClick'");
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  /**
   * Listeners are removed first, through the fragment's fields and the kept views, and only then
   * are the fields set to null; clearing the fields first would leave no way to reach the tab and
   * sort views.
   */
  @Override
  public void unbind() {
    CustomerFragment target = this.target;
    // Returns on a second call, because target was already cleared by the first.
    if (target == null) return;
    this.target = null;

    target.customerToFollowUp.setOnClickListener(null);
    target.customerInFollowUp.setOnClickListener(null);
    target.customerHasSigned.setOnClickListener(null);
    target.customerHasFailure.setOnClickListener(null);
    target.rlSort.setOnClickListener(null);
    viewTvSort.setOnClickListener(null);
    viewTvSort = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;

    target.rvCustomerType = null;
    target.customerListRefresh = null;
    target.customerList = null;
    target.customerToFollowUp = null;
    target.customerInFollowUp = null;
    target.customerHasSigned = null;
    target.customerHasFailure = null;
    target.rlSort = null;
    target.rvBelowSort = null;
    target.listEmptyView = null;
  }
}
