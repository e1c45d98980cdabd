/*
 * Settings screen that shows the installed version, puts a red dot on the version row when a
 * version record is saved under UpdateManager.versionDataKey, and sends taps to version
 * management, an account-cancellation notice or logout. The base activity calls initData, which
 * sets the status bar and header, then binds the views, then reads the version state. The view
 * fields are lateinit, so that order matters: reading the version first would touch unbound
 * fields.
 */
package com.teltevex.talentservice.module.kotlin.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.profile.presenter.SettingsPresenter
import app.profile.view.SettingsView
import app.update.UpdateManager
import app.update.data.PrefsHelper
import app.util.AnalyticsUtils
import app.util.CommonUtils
import app.util.DialogUtils
import app.util.VersionUtils
import app.util.ui.ActivityUtils
import com.facebook.stetho.common.LogUtil
import com.teltevex.talentservice.R
import com.teltevex.talentservice.module.base.BaseMVPActivity
import com.teltevex.talentservice.module.kotlin.setting.version.VersionManagerActivity

class SettingActivity : BaseMVPActivity<SettingsPresenter>(), SettingsView,View.OnClickListener {


    /**
     * 版本管理布局
     */
    lateinit var mVersionManagerRl: RelativeLayout

    /**
     * 当前版本名称
     */
    lateinit var mVersionName: TextView

    /**
     * 版本信息上的小红点
     */
    lateinit var mVersionInfoRed: ImageView

    /**
     * 注销账号布局
     */
    lateinit var mCancelAccountRl: RelativeLayout

    /**
     * 退出登录
     */
    lateinit var mLogoutTv: TextView


    /**
     * Any FragmentActivity can open this screen through SettingActivity.start, which starts it
     * with an explicit intent.
     */
    companion object Launcher {

        /**
         * 打开设置界面
         * @param Activity
         */
        @JvmStatic
        fun start(Activity: FragmentActivity) {
            val intent = Intent()
            intent.setClass(Activity, SettingActivity::class.java)
            Activity.startActivity(intent)
        }

    }

    override fun getContentLayout(): Any {
        return  R.layout.kotlin_activity_setting
    }
    override fun initData(intent: Intent?) {
        ActivityUtils.setStatusBar(this, false, true,
                R.color.white)
        setHeaderTitle("设置", true)
        //初始化控件
        initViews()
        //初始化版本信息
        updateVersionInfo()
    }

    /**
     * The presenter gets this activity as its SettingsView.
     */
    override fun createPresenter(): SettingsPresenter {
        return  SettingsPresenter(this)
    }

    //初始化控件
    override fun initViews() {
        // Every id here must exist in kotlin_activity_setting, or findViewById gives null to a
        // non-null lateinit field.
        mVersionManagerRl = findViewById(R.id.rl_version_manager)
        mVersionName = findViewById(R.id.tv_version_name)
        mVersionInfoRed = findViewById(R.id.iv_version_info_red)
        mCancelAccountRl = findViewById(R.id.rl_cancel_account)
        mLogoutTv = findViewById(R.id.tv_logout)
        // All three views share this activity's onClick, which tells them apart by view id.
        mVersionManagerRl.setOnClickListener(this)
        mCancelAccountRl.setOnClickListener(this)
        mLogoutTv.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    fun updateVersionInfo(){
        val versionName=VersionUtils.getVersionName(this)
        // For example, a version name of 1.2.3 is shown as V1.2.3.
        mVersionName.text="V$versionName"
        val versionData = PrefsHelper.getInstance(this)
            .get(UpdateManager.versionDataKey, "") as String
        LogUtil.i("version_data==============$versionData")
        // The empty default means nothing is stored, so the dot is hidden; any non-empty stored
        // text shows it.
        if(versionData!=""){
            mVersionInfoRed.visibility=View.VISIBLE
        }else{
            mVersionInfoRed.visibility=View.GONE
        }
    }



    override fun onClick(v: View?) {
       // A null view gives a null id, which matches no branch, so nothing happens.
       when(v?.id){
           R.id.rl_version_manager ->{
               VersionManagerActivity.start(this)
           }
           R.id.rl_cancel_account ->{
               //注销账号
               val tip=resources.getString(R.string.cancel_account_dialog_tip)
               val content=resources.getString(R.string.tv_cancel_account)
               val email=resources.getString(R.string.tv_cancel_account_email)
               //高亮显示邮箱
               val s=Regex(email).replace(content,"<font color=\"#0089ff\">"+resources.getString(R.string.tv_cancel_account_email)+"</>")
               // The <br> puts the tip and the highlighted notice on separate lines in the HTML
               // dialog.
               val content2="$tip<br>$s"
               // The cancel text is empty and the confirm text is 确定.
               DialogUtils.showHtmlDialog(this,
                   "温馨提示",
                       content2,
                       "",
                   "确定",
                       false,
                       CancelDialogListener()
               )
           }
           R.id.tv_logout ->{
               // The shared logout runs first, then the analytics logout is recorded.
               CommonUtils.logout()
               AnalyticsUtils.logout2()
           }
       }
    }

    /**
     * 注销弹窗回调监听
     */
    internal class CancelDialogListener : DialogUtils.ConfirmDialogListener {
        /**
         * Both callbacks are empty, so the dialog's buttons start no further action from this
         * screen.
         */
        override fun onConfirm() {

        }

        override fun onCancel() {

        }
    }

}
