/*
 * Looks up the required web view by id in the inflated layout and assigns it to the activity's
 * field. unbind releases nothing.
 */
package com.teltevex.talentservice.module.policy;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.web.BridgeWebview;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
        // findRequiredViewAsType throws if the id is absent or the view has a different type.
        target.privacyWebview = Utils.findRequiredViewAsType(source, R.id.privacy_webview, "field 'privacyWebview'", BridgeWebview.class);
    }

    public void unbind() {
    }
}
