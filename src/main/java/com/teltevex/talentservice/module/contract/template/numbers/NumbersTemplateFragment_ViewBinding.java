/*
 * Binds NumbersTemplateFragment's five view fields from the inflated layout and wires the balance
 * link and rebuy button to its onClicked handler. Each lookup uses ButterKnife's required-view
 * helpers, which throw an exception naming the field or method if the id is missing or, for typed
 * lookups, has the wrong type. Both click listeners are DebouncingOnClickListener instances, which
 * drop a click that follows another too quickly. Both pass the clicked view, so onClicked can
 * switch on its id.
 */
package com.teltevex.talentservice.module.contract.template.numbers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;

public class NumbersTemplateFragment_ViewBinding implements Unbinder {
  public NumbersTemplateFragment_ViewBinding(final NumbersTemplateFragment target, View source) {
    target.mContractNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'mContractNumberTv'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.tv_contract_company_name, "field 'mCompanyNameTv'", TextView.class);
    target.mContractPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_contract_price, "field 'mContractPriceTv'", TextView.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'listEmptyView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_contract_balance, "method 'onClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rebuy, "method 'onClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
