/*
 * Version-management screen that shows the installed version and handles taps on the update row.
 * On a tap, it reads the version record saved under UpdateManager.versionDataKey and parses it
 * into a VersionBean. It then opens the update dialog, forced or not according to isForce. If
 * nothing is saved, it shows a toast saying the app is already up to date. As on the settings
 * screen, initData binds the views before writing the version text into them.
 */
package com.teltevex.talentservice.module.kotlin.setting.version

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.profile.presenter.ProfilePresenter
import app.profile.view.ProfileView
import app.update.UpdateManager
import app.update.data.PrefsHelper
import app.util.ClientHolder
import app.util.ToastUtils
import app.util.VersionUtils
import app.util.ui.ActivityUtils
import com.teltevex.talentservice.R
import com.teltevex.talentservice.module.base.BaseMVPActivity
import com.teltevex.versioncomponent.bean.VersionBean

class VersionManagerActivity : BaseMVPActivity<ProfilePresenter>(), ProfileView,View.OnClickListener {

    /**
     * 版本更新布局
     */
    lateinit var mVersionUpdate:RelativeLayout

    /**
     * 当前版本名称
     */
    lateinit var mVersionName:TextView


    /**
     * SettingActivity opens this screen through start, which starts it with an explicit intent.
     */
    companion object Launcher {

        /**
         * 打开版本管理界面
         * @param Activity
         */
        @JvmStatic
        fun start(Activity: FragmentActivity) {
            val intent = Intent()
            intent.setClass(Activity, VersionManagerActivity::class.java)
            Activity.startActivity(intent)
        }

    }

    override fun getContentLayout(): Any {
        return R.layout.kotlin_activity_version_manager
    }
    override fun initData(intent: Intent?) {
        ActivityUtils.setStatusBar(this, false, true,
            R.color.white)
        setHeaderTitle("咚咚燕助手", true)
        //初始化控件
        initViews()
        //更新版本号
        updateVersionName()
    }

    override fun createPresenter(): ProfilePresenter {
        return ProfilePresenter(this)
    }

    /**
     * 初始化控件
     */
    override fun initViews() {
        mVersionUpdate = findViewById(R.id.rl_version_update)
        mVersionName = findViewById(R.id.tv_version_name)
        mVersionUpdate.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    fun updateVersionName(){
        val versionName=VersionUtils.getVersionName(this)
        // For example, a version name of 1.2.3 is shown as 当前版本 V1.2.3.
        mVersionName.text="当前版本 V$versionName"
    }

    override fun onClick(v: View?) {
       // A null view gives a null id and matches no branch.
       when(v?.id){
           R.id.rl_version_update ->{
               //版本更新
               val versionData = PrefsHelper.getInstance(this)
                   .get(UpdateManager.versionDataKey, "") as String
               // The empty-string default stands for no saved record, which this screen treats as
               // already up to date.
               if(versionData!=""){
                   // The saved text is parsed as JSON into a VersionBean using the shared client
                   // from ClientHolder.
                   val versionBean = ClientHolder.getClient().fromJson(versionData, VersionBean::class.java)
                   // Only an isForce of 0 gives the optional dialog; any other value, such as 1,
                   // gives the forced one.
                   if(versionBean.isForce==0){
                       //非强制更新
                       VersionUtils.showUpdateDialog(false, this, versionBean)
                   }else{
                       //强制更新
                       VersionUtils.showUpdateDialog(true, this, versionBean)
                   }
               }else{
                   ToastUtils.showShortToast("当前已是最新版本")
               }
           }
       }
    }


}
