/*
 * Link span that, when tapped, opens PrivacyPolicyActivity with false, the same call the
 * activation screen's tv_privacy case makes.
 */
package com.teltevex.talentservice.module.kotlin.activation

import android.content.Context
import android.view.View
import app.util.PlainLinkSpan
import com.teltevex.talentservice.module.policy.PrivacyPolicyActivity

class PrivacyPolicySpan(private val context: Context) : PlainLinkSpan() {

    override fun onClick(view: View) {
        PrivacyPolicyActivity.start(context, false)
    }
}
