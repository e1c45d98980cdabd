/*
 * Link span that, when tapped, opens PrivacyPolicyActivity with true, matching the activation
 * screen's tv_user click case.
 */
package com.teltevex.talentservice.module.kotlin.activation

import android.content.Context
import android.view.View
import app.util.PlainLinkSpan
import com.teltevex.talentservice.module.policy.PrivacyPolicyActivity

class UserAgreementSpan(private val context: Context) : PlainLinkSpan() {

    override fun onClick(view: View) {
        PrivacyPolicyActivity.start(context, true)
    }
}
