/*
 * A Kotlin MVP screen that, on open, sets a white status bar and header title, then asks its
 * TestPresenter to submit. The presenter answers through the TestView callbacks, which show or
 * dismiss the loading dialog and toast error text. Success does nothing.
 */
package com.teltevex.talentservice.module.kotlin

import android.content.Intent
import app.util.ToastUtils
import app.util.ui.ActivityUtils
import app.util.ui.LoadingDialog
import com.teltevex.talentservice.R
import com.teltevex.talentservice.module.base.BaseMVPActivity
import e.i.a.b.rewardpunish.TestPresenter
import e.i.a.b.rewardpunish.TestView

class TestActivity: BaseMVPActivity<TestPresenter>(), TestView {

    override fun getContentLayout(): Any = R.layout.activity_test

    override fun initData(intent: Intent?) {
        ActivityUtils.setupStatusBar(this, false, true, R.color.white)
        setHeaderTitle("kotlin测试页面", true)
        presenter.submitTest("", "")
    }

    override fun createPresenter(): TestPresenter = TestPresenter(this)

    override fun showLoading() {
        LoadingDialog.show2(this)
    }

    override fun hideLoading() {
        LoadingDialog.dismiss()
    }

    override fun showError(text: String) {
        ToastUtils.showShortToast(text)
    }

    override fun onSuccess() {

    }
}
