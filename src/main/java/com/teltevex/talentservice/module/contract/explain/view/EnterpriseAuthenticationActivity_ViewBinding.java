/*
 * Binds both the back view and the rl_select row of EnterpriseAuthenticationActivity to its single
 * onButtonClick, which switches on the view id. Each view gets its own ThrottleClickListener, and
 * clicks reach the activity through onDebouncedClick.
 */
package com.teltevex.talentservice.module.contract.explain.view;

import android.view.View;

import butterknife.Unbinder;

import com.teltevex.talentservice.R;

import butterknife.internal.Utils;
import app.ui.ThrottleClickListener;

public class EnterpriseAuthenticationActivity_ViewBinding implements Unbinder {
    public EnterpriseAuthenticationActivity_ViewBinding(final EnterpriseAuthenticationActivity target, View source) {
        View view;
        // findRequiredView throws if the id is missing, so the layout must contain both iv_back
        // and rl_select.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onButtonClick'");
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select, "method 'onButtonClick'");
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.onButtonClick(p0);
            }
        });
    }

    /**
     * There are no fields to clear, and the listeners stay on the views.
     */
    @Override
    public void unbind() {
    }
}
