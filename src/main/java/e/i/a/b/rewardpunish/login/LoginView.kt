/*
 * The screen contract for LoginPresenter: the screen supplies the typed phone, password and
 * agreement state, and it receives list data and the success, missing-account and phone-binding
 * results.
 */
package e.i.a.b.rewardpunish.login

import app.ui.base2.MvpView
import com.teltevex.talentservice.bean.OrganListData

interface LoginView : MvpView {

    override fun showLoading()

    override fun hideLoading()

    // 显示门店选择列表
    fun showStoreList(storeList: List<OrganListData?>)

    fun showOrganList(organList: List<OrganListData?>?)

    //获取用户账号
    fun getPhone(): String

    //获取用户密码
    fun getPassword(): String

    //获取协议是否勾选
    fun isAgreementChecked(): Boolean

    //登录成功
    fun onLoginSuccess()

    // 账号不存在
    fun onAccountNotFound()
    
    // 需要绑定手机号
    fun onNeedBindPhone(code: String, appId: String)
}
