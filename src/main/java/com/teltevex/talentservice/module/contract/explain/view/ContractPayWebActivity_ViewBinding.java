/*
 * Finds web_view in the source layout, checks that it is a WebView, and assigns it to the
 * activity's public mWebView field, which all the activity's WebView code uses.
 */
package com.teltevex.talentservice.module.contract.explain.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.teltevex.talentservice.R;

import butterknife.internal.Utils;

public class ContractPayWebActivity_ViewBinding implements Unbinder {
    public ContractPayWebActivity_ViewBinding(ContractPayWebActivity target, View source) {
        Object obj;
        obj = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mWebView = (WebView)(obj);
    }

    /**
     * The field is not cleared here; the activity nulls it in onDestroy instead.
     */
    @Override
    public void unbind() {
    }
}
