/*
 * These are the callbacks TestPresenter drives: loading, errors and submit success.
 */
package e.i.a.b.rewardpunish

import app.ui.base2.MvpView

interface TestView : MvpView {

    override fun showLoading()

    override fun showError(msg: String)

    override fun hideLoading()

    //提交成功
    fun onSuccess()

}
