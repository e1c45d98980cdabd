/*
 * Binds the preview activity's web view field from the inflated layout; unbind releases nothing.
 */
package com.teltevex.talentservice.module.contract.template;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.web.BridgeWebview;

public class ContractPreviewActivity_ViewBinding implements Unbinder {

    public ContractPreviewActivity_ViewBinding(ContractPreviewActivity target, View source) {
        // findRequiredViewAsType fails at bind time with an error naming the field if the id is
        // missing or the view is not a BridgeWebview.
        target.scheduleWeb = Utils.findRequiredViewAsType(source, R.id.bws_signed_web, "field 'scheduleWeb'", BridgeWebview.class);
    }

    @Override
    public void unbind() {

    }
}
