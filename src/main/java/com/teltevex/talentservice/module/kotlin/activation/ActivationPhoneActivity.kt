/*
 * Screen for activating a learner account. It fills a note with a phone number and a service
 * organisation name, turns two titles in an agreement line into links to the policy page, and
 * gates activation on a tick box. initData calls initViews first because every later step writes
 * to lateinit views.
 */
package com.teltevex.talentservice.module.kotlin.activation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ToastUtils
import app.util.ui.ActivityUtils
import com.teltevex.talentservice.R
import com.teltevex.talentservice.module.base.BaseMVPActivity
import com.teltevex.talentservice.module.policy.PrivacyPolicyActivity
import e.i.a.b.rewardpunish.base.BaseViewPresenter
import e.i.a.b.rewardpunish.base.BaseView

class ActivationPhoneActivity : BaseMVPActivity<BaseViewPresenter>(), BaseView,
        View.OnClickListener {

    lateinit var mActivationStatusNote: TextView
    lateinit var mCheckIv: ImageView
    lateinit var mAgreementTv: TextView
    lateinit var mActivationTv: TextView

    /**
     * Starts false on each launch and flips on every tap of the tick box; the check image is
     * swapped to match.
     */
    var agreementChecked = false

    override fun getContentLayout(): Any = R.layout.activity_activation_phone

    override fun initData(intent: Intent?) {
        ActivityUtils.setupStatusBar(this, false, true, R.color.white)
        setHeaderTitle("激活学员账号", true)
        initViews()
        initPlaceholder()
        showStatusNote("130****0000", "示例服务机构")
        setupAgreement(this)
    }

    @SuppressLint("SetTextI18n")
    fun initPlaceholder() {
    }

    @SuppressLint("SetTextI18n")
    fun showStatusNote(phone: String, storeName: String) {
        mActivationStatusNote.text =
                "亲爱的${phone}用户您好，${storeName}正在为您开通【晨星云助手家政员端】微信小程序学员学习账号，点击一键激活，即可加入${storeName}，开通学习账号。"
    }

    override fun initViews() {
        mActivationStatusNote = findViewById(R.id.tv_activation_status_note)
        val adsBgIv: ImageView = findViewById(R.id.iv_ads_bg)
        mCheckIv = findViewById(R.id.iv_check)
        mAgreementTv = findViewById(R.id.tv_agreement_text)
        mActivationTv = findViewById(R.id.tv_activation)

        mCheckIv.setOnClickListener(this)
        mActivationTv.setOnClickListener(this)
    }

    fun setupAgreement(context: Context) {
        val agreementMessage = "登录即代表同意《晨星云助手用户协议》和《晨星云助手个人信息保护政策》"
        val agreement = SpannableString(agreementMessage)
        // In this 34-character message, indices 7 to 17 (end 18 is exclusive) cover the first
        // title with its brackets; tapping it opens the user agreement.
        agreement.setSpan(UserAgreementSpan(context), 7, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Indices 19 to 33 cover the second bracketed title through the end of the string. Index
        // 18, the joining character, stays plain.
        agreement.setSpan(PrivacyPolicySpan(context), 19, 34, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        mAgreementTv.text = agreement
        mAgreementTv.highlightColor = getColor(android.R.color.transparent)
        // Without LinkMovementMethod the TextView does not pass taps to its link spans, so neither
        // title would respond.
        mAgreementTv.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun createPresenter(): BaseViewPresenter = BaseViewPresenter(this)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_check -> {
                agreementChecked = !agreementChecked
                mCheckIv.setBackgroundResource(
                        if (agreementChecked) R.drawable.icon_normal_selected else R.drawable.icon_normal_unselected
                )
            }
            R.id.tv_privacy -> PrivacyPolicyActivity.start(this, false)
            R.id.tv_user -> PrivacyPolicyActivity.start(this, true)
            R.id.tv_activation -> {
                // Activation goes on only once the agreement is ticked; otherwise a toast asks the
                // user to read and tick it, and the handler returns.
                if (!agreementChecked) {
                    ToastUtils.showShortToast("请阅读并勾选服务协议")
                    return
                }
            }
            else -> return
        }
    }
}
