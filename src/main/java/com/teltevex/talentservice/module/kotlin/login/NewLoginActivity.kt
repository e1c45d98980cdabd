/*
 * Login screen for account-and-password or WeChat sign-in, driven through LoginPresenter
 * callbacks. A tap on the login button hands off to the presenter, which can read input through
 * getPhone, getPassword and isAgreementChecked. Success chains into loading organisations, picking
 * one (automatically when there is exactly one, by popup otherwise), then loading its stores. Each
 * step writes ids into AppPreferences. The first store's fields finally overwrite actor and organ
 * before MainActivity starts and this screen finishes. WeChat codes arrive over EventBus, so the
 * registration in initData is paired with the unregister in onDestroy.
 */
package com.teltevex.talentservice.module.kotlin.login

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.organ.callback.OrganSelectListener
import app.util.DialogUtils
import app.util.KeyboardUtils
import app.util.ToastUtils
import app.util.VersionUtils
import app.util.ui.ActivityUtils
import app.util.ui.LoadingDialog
import app.wechat.WxShareHelper
import butterknife.ButterKnife
import com.facebook.stetho.common.LogUtil
import com.teltevex.talentservice.R
import com.teltevex.talentservice.bean.OrganListData
import com.teltevex.talentservice.bean.event.WXLoginCode
import com.teltevex.talentservice.module.base.BaseMVPActivity
import com.teltevex.talentservice.module.forgetpwd.ForgetPwdActivity
import com.teltevex.talentservice.module.kotlin.register.NewRegisterActivity
import com.teltevex.talentservice.module.login.widget.AutoEditTextView
import com.teltevex.talentservice.module.main.view.MainActivity
import com.teltevex.talentservice.module.policy.PrivacyPolicyActivity
import app.data.AppPreferences
import e.i.a.b.rewardpunish.login.LoginPresenter
import e.i.a.b.rewardpunish.login.LoginView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewLoginActivity : BaseMVPActivity<LoginPresenter>(),
    OrganSelectListener,
        LoginView, View.OnClickListener {

    lateinit var mLoginAccountEt: AutoEditTextView
    lateinit var mPwdLoginCodeEt: AutoEditTextView
    lateinit var mCheckIv: ImageView
    lateinit var mAgreementTv: TextView
    lateinit var mForgetPwdTv: TextView
    lateinit var mRegisterTv: TextView
    lateinit var mLoginTv: TextView
    lateinit var mWeChatLoginIv: ImageView

    /**
     * Agreement tick state; it starts false and is toggled by iv_check. WeChat login checks it
     * here, while account login leaves any check to the presenter via isAgreementChecked.
     */
    var agreementChecked = false

    override fun getContentLayout(): Any = R.layout.activity_new_login

    override fun onLoginSuccess() {
        // 获取机构列表
        presenter.loadOrganList()
    }

    /**
     * 获取机构列表
     */
    override fun showOrganList(list: List<OrganListData?>?) {
        // A null or empty list stops the flow with a toast, and nothing is saved.
        if (list == null || list.isEmpty()) {
            ToastUtils.showShortToast("租户列表为空")
        } else if (list.size == 1) {
            // With exactly one organisation it is chosen without a popup. Its fields are saved,
            // possibly as null since the element is nullable, before the stores are loaded.
            val data = list[0]
            AppPreferences.getInstance().put("actor", data?.actor)
            AppPreferences.getInstance().put("organ", data?.organ)
            AppPreferences.getInstance().put("organ_name0", data?.name)
            // 获取门店信息
            presenter.loadStoreList()
        } else {
            // Several organisations show a picker; the chosen entry goes to onOrganSelected.
            DialogUtils.showOrganPopup(this, list) {
                onOrganSelected(it)
            }
        }
    }

    /**
     * 输入变化后根据账号和密码是否填写更新登录按钮
     */
    override fun onSelect(s: String?, i: Int) {
        // True only when both fields are non-empty. For example, an account filled in with an
        // empty password gives false, so the button turns gray and is disabled.
        val isLoginAvailable =
          (!TextUtils.isEmpty(mLoginAccountEt.editTextContent) && !TextUtils.isEmpty(mPwdLoginCodeEt.editTextContent))
        updateLoginButton(isLoginAvailable)
    }

    override fun showLoading() {
        LoadingDialog.show2(this)
    }

    override fun hideLoading() {
        LoadingDialog.dismiss()
    }

    /**
     * A null selection is ignored. Otherwise actor and organ are saved and the loading dialog is
     * shown before stores are requested, unlike the single-organisation path.
     */
    private fun onOrganSelected(data: OrganListData?) {
        if (data != null) {

            // 存储信息
            AppPreferences.getInstance().put("actor", data.actor)
            AppPreferences.getInstance().put("organ", data.organ)

            // 获取门店信息
            showLoading()
            presenter.loadStoreList()
        }
    }

    override fun showStoreList(data: List<OrganListData?>) {
        // An empty store list blocks login with a toast. Otherwise only the first store is used
        // and any other entries are ignored.
        if (data.isNotEmpty()) {
            val data1 = data[0]
            // The first entry must be non-null, since !! throws otherwise. Its actor and organ
            // replace the values saved during the organisation step.
            AppPreferences.getInstance().put("actor", data1!!.actor)
            AppPreferences.getInstance().put("organ", data1.organ)
            AppPreferences.getInstance().putString("organ_name", data1.name)
            AppPreferences.getInstance().put("organ_branch", data1.branch)
            AppPreferences.getInstance().put("organ_channel", data1.channel)
            // 启动主页面
            startActivity(Intent(this@NewLoginActivity, MainActivity::class.java))
            finish()
        } else {
            ToastUtils.showShortToast("租户下没有门店，不能登录")
        }
    }

    override fun getPhone(): String {
        return mLoginAccountEt.editTextContent
    }

    override fun getPassword(): String {
        return mPwdLoginCodeEt.editTextContent
    }

    override fun isAgreementChecked(): Boolean {
        return agreementChecked
    }

    public override fun initData(intent: Intent?) {
        ButterKnife.bind(this)
        ActivityUtils.setupStatusBar(this, false, true, R.color.white)
        // The isRegistered guard keeps a repeated initData from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        initViews()
        setupAgreement(this)
        setStatusBar()
        setPageTitle("登录")
    }

    fun setStatusBar() {
        VersionUtils.checkVersion(this, true)
    }

    override fun initViews() {
        mLoginAccountEt = findViewById(R.id.et_pwd_login_account)
        mPwdLoginCodeEt = findViewById(R.id.et_pwd_login_code)
        mCheckIv = findViewById(R.id.iv_check)
        mAgreementTv = findViewById(R.id.tv_login_agreement_text)
        mForgetPwdTv = findViewById(R.id.tv_forget_pwd)
        mRegisterTv = findViewById(R.id.tv_company_register)
        mLoginTv = findViewById(R.id.bt_login)
        mWeChatLoginIv = findViewById(R.id.iv_we_chat_login)

        // Both inputs report to this activity, whose onSelect recomputes whether login is
        // available.
        mLoginAccountEt.setTouchListener(this)
        mPwdLoginCodeEt.setTouchListener(this)

        mForgetPwdTv.setOnClickListener(this)
        mRegisterTv.setOnClickListener(this)
        mLoginTv.setOnClickListener(this)
        mCheckIv.setOnClickListener(this)
        mWeChatLoginIv.setOnClickListener(this)
    }

    fun setupAgreement(context: Context) {
        val agreementMessage = "登录即代表同意《晨星云用户协议》和《晨星云个人信息保护政策》"
        val agreement = SpannableString(agreementMessage)
        // In this 30-character message, indices 7 to 15 (end 16 exclusive) cover the first
        // bracketed title and 17 to 29 cover the second. Index 16 stays plain.
        agreement.setSpan(UserAgreementSpan(context), 7, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        agreement.setSpan(PrivacyPolicySpan(context), 17, 30, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        mAgreementTv.text = agreement
        // 去掉点击时的背景色
        mAgreementTv.highlightColor = getColor(android.R.color.transparent)

        // Required for the TextView to deliver taps to its link spans.
        mAgreementTv.movementMethod = LinkMovementMethod.getInstance();
    }

    fun updateLoginButton(enable: Boolean) {
        // Re-enabling an already enabled button is skipped. Disabling always reapplies the gray
        // background, even when the button is already disabled.
        if (mLoginTv.isEnabled && enable) {
            return
        }
        if (enable) {
            mLoginTv.setBackgroundResource(R.drawable.shape_rectangle_round_red)
        } else {
            mLoginTv.setBackgroundResource(R.drawable.shape_rectangle_round_gray)
        }
        mLoginTv.isEnabled = enable
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun onClick(v: View?) {
        // v must be non-null, since a null view throws on !!. Ids with no branch are ignored.
        when (v!!.id) {
            // 注册
            R.id.tv_company_register -> {
                NewRegisterActivity.start(this, 2)
            }

            // 忘记密码
            R.id.tv_forget_pwd -> startActivity(Intent(this, ForgetPwdActivity::class.java))

            // 微信登录
            R.id.iv_we_chat_login -> if (!agreementChecked) {
                ToastUtils.showShortToast("请阅读并勾选服务协议")
            } else WxShareHelper.loginWithWeChat()

            R.id.iv_check -> {
                agreementChecked = !agreementChecked // 切换选择状态
                mCheckIv.setBackgroundResource(if (agreementChecked) R.drawable.icon_agreement_selected else R.drawable.icon_agreement_unselected)
            }

            R.id.bt_login -> {
                // 登录前隐藏键盘
                KeyboardUtils.hideKeyboard(mLoginTv)
                // 登录
                presenter.login()
            }

            R.id.tv_user -> PrivacyPolicyActivity.start(this, true)

            R.id.tv_privacy -> PrivacyPolicyActivity.start(this, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetCode(code: WXLoginCode?) {
        // A null event or empty code is ignored. The log prints *** in place of the code, so the
        // code itself never appears in logs.
        val code1 = code?.code
        LogUtil.i("code======${if (TextUtils.isEmpty(code1)) "" else "***"}")
        if (!TextUtils.isEmpty(code1)) {
            // Passes a fixed app id string together with the non-empty code to the presenter.
            presenter.loginWithCode("YOUR_WX_APP_ID", code1!!)
        }
    }

    /**
     * 需要绑定手机号，跳转注册页面
     */
    override fun onNeedBindPhone(code: String, appId: String) {
        // Forwards the WeChat code and app id to the registration screen, passing 1 where the
        // register link passes 2.
        NewRegisterActivity.startWithWxCode(this, code, appId, 1)
    }

    override fun onAccountNotFound() {

    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, NewLoginActivity::class.java)
            context.startActivity(intent)
        }
    }
}
