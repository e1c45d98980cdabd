/*
 * Drives a two-mode sign-up screen: mode 1 binds a phone number to a WeChat login, and mode 2
 * registers a new account after a password-login redirect. initData builds the screen, and each
 * click hands input to RegisterPresenter, which reports back through the RegisterView callbacks.
 * In mode 1 the callbacks run as a chain: onCodeSent, onRegisterSuccess, showCompanies,
 * showStores, then MainActivity. registerType, areaHidden, storeAreaCode and agreementChecked are
 * set by one step and read by later ones, so the callback order matters.
 */
package com.teltevex.talentservice.module.kotlin.register

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.teltevex.talentservice.R
import com.teltevex.talentservice.bean.BaseBean
import com.teltevex.talentservice.bean.OrganListData
import com.teltevex.talentservice.bean.SelectedAreaBean
import com.teltevex.talentservice.module.base.BaseMVPActivity
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView
import com.teltevex.talentservice.module.main.view.MainActivity
import com.teltevex.talentservice.module.policy.PrivacyPolicyActivity
import com.teltevex.talentservice.module.widget.AutoEditInputHorizontalView

import app.company.register.RegisterPresenter
import app.company.register.RegisterView
import app.picker.AreaPicker
import app.picker.AreaSelectListener
import app.util.CodeCountdownTimer
import app.util.DialogUtils
import app.util.KeyboardUtils
import app.util.PlainLinkSpan
import app.util.ToastUtils
import app.util.ui.ActivityUtils
import app.util.ui.LoadingDialog
import app.data.AppPreferences

/**
 * 注册页
 *
 * */
class NewRegisterActivity :
    BaseMVPActivity<RegisterPresenter>(),
    RegisterView, View.OnClickListener {
    /**
     * Only filled for the WeChat flow. Without the wx extras both become the text "null", because
     * a null String? reads as "null" in a string template.
     */
    private lateinit var mWxCode: String
    private lateinit var mWxAppId: String

    private lateinit var llRegisterArea: LinearLayout
    /**
     * Stays 0 when the flag extra is missing; then setupRegisterType changes nothing and the
     * register button does nothing.
     */
    private var registerType: Int = 0  //1-微信登陆到注册跳转过来   2-密码登陆到注册跳转过来
    private lateinit var tvPhoneNum: AutoEditInputHorizontalView
    private lateinit var tvVerificationCode: AutoEditInputHorizontalView
    private lateinit var tvAdministratorsName: AutoEditInputHorizontalView
    private lateinit var tvCompanyName: AutoEditInputHorizontalView
    private lateinit var tvStoreLocation: AutoAddCustomerItemView
    private lateinit var tvSendVerify: TextView
    private lateinit var btnRegister: Button
    private lateinit var ivCheckIv: ImageView//个人信息保护协议是否勾选
    private lateinit var mAgreementTv: TextView

    /**
     * Filled only by the area picker callback; it stays empty until an area is picked, and only
     * the WeChat bind call reads it.
     */
    private var storeAreaCode: String = ""
    /**
     * Toggled by the iv_check image and exposed to the presenter through isAgreementChecked.
     */
    private var agreementChecked = false
    private var sendCodeTimer: CodeCountdownTimer? = null
    private var addressPicker: AreaPicker? = null
    /**
     * In mode 1, onCodeSent overwrites it with the server's boolean, and the register click uses
     * it to decide whether name, company and area are sent blank.
     */
    private var areaHidden: Boolean = true  //地区选择栏族目前的隐藏状态,默认隐藏

    /**
     * Both starters store the mode under "login_to_register_flag", and readIntentExtras reads the
     * same keys, so renaming a key here means renaming it there too.
     */
    companion object Launcher {
        fun start(context: Context, flag: Int) {
            val starter = Intent()
            starter.setClass(context, NewRegisterActivity::class.java)
            starter.putExtra("login_to_register_flag", flag)
            context.startActivity(starter)
        }

        fun startWithWxCode(context: Context, code: String, appId: String, flag: Int) {
            val starter = Intent()
            starter.setClass(context, NewRegisterActivity::class.java)
            starter.putExtra("login_to_register_wx_code", code)
            starter.putExtra("login_to_register_wx_appId", appId)
            starter.putExtra("login_to_register_flag", flag)
            context.startActivity(starter)
        }
    }


    /**
     * Passes this activity as the view, so the presenter's results come back through the
     * RegisterView overrides below.
     */
    override fun createPresenter(): RegisterPresenter {
        return RegisterPresenter(this)
    }

    override fun getContentLayout(): Any {
        return R.layout.activity_registerd
    }

    /**
     * The order is required: bindViews must run before any step that touches views, and
     * readIntentExtras must set registerType before setupRegisterType reads it.
     */
    override fun initData(intent: Intent?) {
        ActivityUtils.setStatusBar(this, false, true, R.color.transparent)
        bindViews()
        initAgreementText(this)
        readIntentExtras(intent)
        setupRegisterType()
        initPickers()
    }

    /**
     * 绑定视图
     */
    private fun bindViews() {
        tvPhoneNum = findViewById(R.id.tv_phone_num)
        tvVerificationCode = findViewById(R.id.tv_verification_code)
        tvAdministratorsName = findViewById(R.id.tv_administrators_name)
        tvCompanyName = findViewById(R.id.tv_company_name)
        tvStoreLocation = findViewById(R.id.tv_store_location)
        tvSendVerify = findViewById(R.id.tv_send_verification_code)
        ivCheckIv = findViewById(R.id.iv_check)
        mAgreementTv = findViewById(R.id.tv_login_agreement_text)
        btnRegister = findViewById(R.id.btn_register)
        llRegisterArea = findViewById(R.id.ll_register_area)

        tvStoreLocation.setOnClickListener(this)
        tvSendVerify.setOnClickListener(this)
        ivCheckIv.setOnClickListener(this)
        btnRegister.setOnClickListener(this)
    }

    /**
     * 初始化用户选择的协议文字
     */
    private fun initAgreementText(context: Context) {
        val agreementContent =
            "未注册的手机号验证后将自动创建星辰云管家账号，登录即代表同意《星辰云管家用户协议》和《星辰云管家个人信息保护政策》"
        // The span offsets are character positions in agreementContent, so any edit to that text
        // needs the offsets recounted.
        val spannableString = SpannableString(agreementContent)
        spannableString.setSpan(
            OpenAgreementClick(context),
            30,
            41,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(OpenPolicyClick(context), 42, 57, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        mAgreementTv.text = spannableString
        // The transparent highlight hides the press colour on a link, and LinkMovementMethod is
        // what routes taps on the text to the spans set above.
        mAgreementTv.highlightColor = getColor(android.R.color.transparent)
        mAgreementTv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 解析intent
     */
    private fun readIntentExtras(intent: Intent?) {
        // The !! throws if the activity is started without an intent.
        registerType = intent!!.getIntExtra("login_to_register_flag", 0)
        mWxCode = "${intent.getStringExtra("login_to_register_wx_code")}"
        mWxAppId = "${intent.getStringExtra("login_to_register_wx_appId")}"
    }

    /**
     * 初始化挑选器
     */
    private fun initPickers() {
        // Built once here, started only in onCodeSent and cancelled in onDestroy.
        sendCodeTimer = CodeCountdownTimer(
            tvSendVerify, 60 * 1000, 1000
        )
        // When the province and city names match, the name is written once: province "X", city "X"
        // and area "Y" give "XY", while differing names give province+city+area. The area code
        // goes to both presenter.registerBean and storeAreaCode.
        val areaSelectListener = AreaSelectListener { provinceIndex, selectAreaBean ->
            //获取地名名称
            val address = StringBuilder()
            if (selectAreaBean.provinceData.name == selectAreaBean.cityData.name) {
                address.append(selectAreaBean.provinceData.name)
            } else {
                address.append(selectAreaBean.provinceData.name)
                address.append(selectAreaBean.cityData.name)
            }
            address.append(selectAreaBean.areaData.name)
            tvStoreLocation.setTvContent(address.toString())
            presenter.registerBean.storeAddress = selectAreaBean.areaData.code
            storeAreaCode = selectAreaBean.areaData.code
        }
        addressPicker = AreaPicker(this, areaSelectListener)
    }

    /**
     * 设置注册类型
     */
    private fun setupRegisterType() {
        // Mode 2 shows the area row at once, while mode 1 changes its visibility only in
        // onCodeSent.
        when (registerType) {
            1 -> {
                setHeaderTitle(resources.getString(R.string.wechat_register), true)
                btnRegister.text = resources.getString(R.string.wechat_register_user)
            }

            2 -> {
                setHeaderTitle(resources.getString(R.string.app_name), true)
                llRegisterArea.visibility = View.VISIBLE
                btnRegister.text = resources.getString(R.string.btn_register)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_store_location -> {
                KeyboardUtils.hideKeyboard(tvStoreLocation)
                //门店地址点击
                addressPicker!!.showThreeLevelPicker(0, "门店地址")
            }

            R.id.tv_send_verification_code -> {
                //发送验证码
                presenter.sendAuthCode(tvPhoneNum.getInputContent())
            }

            R.id.iv_check -> {
                //用户协议选定查看
                agreementChecked = !agreementChecked
                ivCheckIv.setBackgroundResource(if (agreementChecked) R.mipmap.ic_check_selected else R.mipmap.ic_check_unselected)

            }

            // areaHidden starts as true, so pressing register in mode 1 before a code is sent
            // takes the blank-field branch. Mode 2 submits only when validateRegisterForm returns
            // true, and mode 0 does nothing.
            R.id.btn_register -> {
                if (registerType == 1) {
                    //微信登陆时的注册地区选择栏族是否有显示
                    if (areaHidden) {
                        presenter.bindWechat(
                            tvPhoneNum.getInputContent(),
                            tvVerificationCode.getInputContent(),
                            "", "", "", mWxCode, mWxAppId,
                            areaHidden
                        )
                    } else {
                        presenter.bindWechat(
                            tvPhoneNum.getInputContent(),
                            tvVerificationCode.getInputContent(),
                            tvAdministratorsName.getInputContent(),
                            tvCompanyName.getInputContent(),
                            storeAreaCode,
                            mWxCode,
                            mWxAppId,
                            areaHidden
                        )
                    }
                } else if (registerType == 2) {
                    //注册
                    val result = presenter.validateRegisterForm(
                        tvPhoneNum.getInputContent(),
                        tvVerificationCode.getInputContent(),
                        tvAdministratorsName.getInputContent(),
                        tvCompanyName.getInputContent(),
                        tvStoreLocation.getTvContent()
                    )
                    if (result) {
                        presenter.submitRegister()
                    }
                }
            }
        }
    }


    override fun showLoading() {
        LoadingDialog.show(this)
    }

    override fun hideLoading() {
        LoadingDialog.dismiss()
    }

    override fun showError(s: String) {
        ToastUtils.showShortToast(s)
    }

    /**
     * 发送验证码成功
     */
    override fun onCodeSent(baseModel: BaseBean<*>) {
        // The countdown starts before the response data is read.
        sendCodeTimer!!.start()
        // In mode 1, true hides the area fields and false shows them; the same value is kept in
        // areaHidden for the next register click.
        val status = baseModel.data as Boolean
        //用来判断是否显示地址选择(微信时才会用到)
        if (registerType == 1) {
            if (status) {
                areaHidden = status
                llRegisterArea.visibility = View.GONE
            } else {
                areaHidden = status
                llRegisterArea.visibility = View.VISIBLE
            }
        } else if (registerType == 2) {
            llRegisterArea.visibility = View.VISIBLE
        }
    }

    /**
     * Lets the presenter read the checkbox state without holding the view.
     */
    override fun isAgreementChecked(): Boolean {
        return agreementChecked
    }

    /**
     * Saves the token and sets "One_click_application" to false in the same preferences.
     */
    private fun saveToken(token: String) {
        AppPreferences.getInstance().put("token", token)
        AppPreferences.getInstance().putBoolean("One_click_application", false)
    }

    /**
     * 注册成功
     */
    override fun onRegisterSuccess(baseModel: BaseBean<*>) {
        // The phone number is saved for both modes. Mode 1 treats data as the token and goes on to
        // the tenant list, and mode 2 just closes the screen.
        AppPreferences.getInstance().putString("user_phone", tvPhoneNum.getInputContent())
        when (registerType) {
            1 -> {
                //微信绑定成功返回token
                saveToken(baseModel.data.toString())
                presenter.loadCompanies()
            }

            2 -> finish()
        }
    }

    /**
     * 显示租户列表
     */
    override fun showCompanies(companyList: List<OrganListData?>?) {
        // A null or empty list shows a toast and stops there. A single tenant is stored, including
        // "organ_name0", and stores load with no prompt. Several tenants open a popup, where a
        // null pick is ignored and only a real pick shows loading and loads stores.
        if (companyList.isNullOrEmpty()) {
            ToastUtils.showShortToast("租户列表为空")
            return
        }
        if (companyList.size == 1) {
            val organListData = companyList[0]
            AppPreferences.getInstance().put("actor", organListData?.actor)
            AppPreferences.getInstance().put("organ", organListData?.organ)
            //判断租户数量，若只有一个租户，自动选中并进入门店列表选择
            AppPreferences.getInstance().put("organ_name0", organListData?.name)
            presenter.loadStores()
        } else {
            DialogUtils.showOrganPopup(this, companyList) {
                if (it != null) {
                    AppPreferences.getInstance().put("actor", it.actor)
                    AppPreferences.getInstance().put("organ", it.organ)
                    showLoading()
                    //进入租户选择后的门店选择
                    presenter.loadStores()
                }
            }
        }
    }

    /**
     * 显示门店列表
     */
    override fun showStores(data: List<OrganListData?>) {
        // Only the first store is used. Its values overwrite the "actor" and "organ" saved at the
        // tenant step before MainActivity opens and this screen finishes. An empty list leaves the
        // user here with a toast.
        if (data.isNotEmpty()) {
            val organListData = data[0]
            AppPreferences.getInstance().put("actor", organListData!!.actor)
            AppPreferences.getInstance().put("organ", organListData.organ)
            AppPreferences.getInstance().putString("organ_name", organListData.name)
            AppPreferences.getInstance().put("organ_branch", organListData.branch)
            AppPreferences.getInstance().put("organ_channel", organListData.channel)
            //直接进入app首页面
            startActivity(Intent(this, MainActivity::class.java))
            this.finish()
        } else {
            ToastUtils.showShortToast("租户下没有门店，不能登录")
        }
    }

    /**
     * Both span classes open PrivacyPolicyActivity; this one passes true and OpenPolicyClick
     * passes false.
     */
    class OpenAgreementClick(private val context: Context) : PlainLinkSpan() {
        override fun onClick(view: View) {
            PrivacyPolicyActivity.start(context, true)
        }
    }

    class OpenPolicyClick(private val context: Context) : PlainLinkSpan() {
        override fun onClick(view: View) {
            PrivacyPolicyActivity.start(context, false)
        }

    }

    /**
     * sendCodeTimer is null here only if initData never ran, which the safe call covers.
     */
    override fun onDestroy() {
        super.onDestroy()
        sendCodeTimer?.cancel()
    }
}
