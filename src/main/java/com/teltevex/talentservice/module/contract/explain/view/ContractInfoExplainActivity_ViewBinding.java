/*
 * Wires the back view of ContractInfoExplainActivity to its onButtonClick through a
 * ThrottleClickListener, so each click reaches the activity through onDebouncedClick.
 */
package com.teltevex.talentservice.module.contract.explain.view;

import android.view.View;

import butterknife.Unbinder;

import com.teltevex.talentservice.R;

import butterknife.internal.Utils;
import app.ui.ThrottleClickListener;

public class ContractInfoExplainActivity_ViewBinding implements Unbinder {
    public ContractInfoExplainActivity_ViewBinding(final ContractInfoExplainActivity target, View source) {
        View view;
        // findRequiredView throws if the layout has no iv_back, so the layout must contain it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onButtonClick'");
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.onButtonClick(p0);
            }
        });
    }

    /**
     * Nothing to release, since no view references are kept in fields.
     */
    @Override
    public void unbind() {
    }
}
