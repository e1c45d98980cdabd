/*
 * Binds ContractPayActivity's views and its click handling. For each clickable id it looks the
 * view up, casts it into the matching field where one exists, and attaches a debouncing listener
 * that forwards to onClick, so all six clickable views share one handler that dispatches on view
 * id. The amount text is bound without a listener, and the back icon gets a listener but no field.
 */
package com.teltevex.talentservice.module.contract.template.balance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.contract.template.widget.ContractPayPriceView;

public class ContractPayActivity_ViewBinding implements Unbinder {

    public ContractPayActivity_ViewBinding(ContractPayActivity target, View source) {
        // One local is reused for each lookup; each listener is attached before the next lookup
        // replaces it.
        View view;
        view = Utils.findRequiredView(source, R.id.fifty_pay_price, "field 'fiftyPayPrice' and method 'onClick'");
        // castView raises an error naming the field if the view found is not a
        // ContractPayPriceView.
        target.fiftyPayPrice = Utils.castView(view, R.id.fifty_pay_price, "field 'fiftyPayPrice'", ContractPayPriceView.class);
        // Debouncing drops a tap that arrives while an earlier one is still being handled, so a
        // quick double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hundred_pay_price, "field 'hundredPayPrice' and method 'onClick'");
        target.hundredPayPrice = Utils.castView(view, R.id.hundred_pay_price, "field 'hundredPayPrice'", ContractPayPriceView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.two_hundred_pay_price, "field 'twoHundredPayPrice' and method 'onClick'");
        target.twoHundredPayPrice = Utils.castView(view, R.id.two_hundred_pay_price, "field 'twoHundredPayPrice'", ContractPayPriceView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.five_hundred_pay_price, "field 'fiveHundredPayPrice' and method 'onClick'");
        target.fiveHundredPayPrice = Utils.castView(view, R.id.five_hundred_pay_price, "field 'fiveHundredPayPrice'", ContractPayPriceView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only: bound by type, with no click listener.
        target.tvMoneyAmount = Utils.findRequiredViewAsType(source, R.id.valuation_money_amount, "field 'tvMoneyAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back icon must be present in the layout even though the activity keeps no field for
        // it.
        view = Utils.findRequiredView(source, R.id.iv_wallet_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
