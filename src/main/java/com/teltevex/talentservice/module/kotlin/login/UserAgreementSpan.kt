/*
 * Link span for the login agreement text; a tap opens PrivacyPolicyActivity with true, as the
 * tv_user click does.
 */
package com.teltevex.talentservice.module.kotlin.login

import android.content.Context
import android.view.View
import app.util.PlainLinkSpan
import com.teltevex.talentservice.module.policy.PrivacyPolicyActivity

/**
 * 用户协议
 */
class UserAgreementSpan(private val context: Context) : PlainLinkSpan() {

    override fun onClick(view: View) {
        PrivacyPolicyActivity.start(context, true)
    }
}
