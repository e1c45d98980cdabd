/*
 * Binds ContractBalanceActivity's four views by id and routes clicks on the pay button to
 * onClicked.
 */
package com.teltevex.talentservice.module.contract.template.balance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;

public class ContractBalanceActivity_ViewBinding implements Unbinder {

    public ContractBalanceActivity_ViewBinding(ContractBalanceActivity target, View source) {
        // Each required lookup fails at bind time, naming the field, if its id is absent or the
        // view is of another type.
        target.mContractNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'mContractNumberTv'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srl_contract_item_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.rv_contarct_item_list, "field 'mListRv'", RecyclerView.class);
        target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'listEmptyView'", LinearLayout.class);

        // The pay button has no field; it is only looked up so the click listener can be attached.
        View view = Utils.findRequiredView(source, R.id.tv_contract_pay, "method 'onClicked'");
        // ButterKnife's debouncing listener drops a tap that arrives before the previous tap's
        // handling has finished on the main thread, then forwards the view to onClicked, which
        // switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
