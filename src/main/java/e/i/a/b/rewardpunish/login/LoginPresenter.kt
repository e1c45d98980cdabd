/*
 * Drives the login screen. It loads organization and store lists for selection, checks phone and
 * password input before a password login, and runs a code-based login keyed by appId and code.
 * Both login paths clear the cached organization keys before the request. On a successful response
 * that carries data, each path stores the token through saveToken and calls onLoginSuccess. Every
 * network callback hides loading first, and list failures and login errors are shown as toasts.
 */
package e.i.a.b.rewardpunish.login

import android.text.TextUtils
import app.net.request.ApiCallback
import app.data.AppPreferences
import app.ui.base2.BasePresenter
import app.util.CommonUtils
import app.util.PhoneUtils
import app.util.ToastUtils
import com.teltevex.talentservice.bean.BaseBean
import com.teltevex.talentservice.bean.LoginBean
import com.teltevex.talentservice.bean.OrganListData

class LoginPresenter(view: LoginView) : BasePresenter<LoginView>() {
    var model: LoginModel

    init {
        attachView(view)
        model = LoginModel()
    }

    // 清空登录缓存
    fun clearLoginCache() {
        // Removes the cached actor and organization keys so that earlier values don't carry into
        // the new login; both login methods call this before sending.
        AppPreferences.getInstance().remove("actor")
        AppPreferences.getInstance().remove("organ")
        AppPreferences.getInstance().remove("organ_name")
        AppPreferences.getInstance().remove("organ_branch")
        AppPreferences.getInstance().remove("organ_channel")
    }

    // 加载门店列表
    fun loadStoreList() {
        // The only parameter is isLogin, set to "1".
        val params = hashMapOf<String, String>()
        params["isLogin"] = "1"
        model.requestBranchList(params, object : ApiCallback<BaseBean<List<OrganListData>>>() {
            override fun onFailure(e: Exception) {
                view!!.hideLoading()
                ToastUtils.showShortToast("获取租户下门店列表失败")
            }

            override fun onSuccess(bean: BaseBean<List<OrganListData>>?) {
                view!!.hideLoading()
                // Rejects a null bean, a code other than 0, or an isSuccess that is not true; for
                // example, code 0 with isSuccess false still shows the failure toast.
                if (bean?.code != 0 || bean?.isSuccess != true) {
                    ToastUtils.showShortToast("获取租户门店失败")
                    return
                }
                // When data is null the call is skipped, so the view gets nothing.
                if(bean!!.data != null)
                view?.showStoreList(bean.data!!)
            }
        })
    }
    fun loadOrganList() {
        model.requestOrganList(object : ApiCallback<BaseBean<List<OrganListData>>>() {

            override fun onFailure(e: Exception) {
                view!!.hideLoading()
                ToastUtils.showShortToast("获取租户列表失败")
            }

            override fun onSuccess(bean: BaseBean<List<OrganListData>>?) {
                view!!.hideLoading()
                // Unlike the store list, only isSuccess is checked here; data, which may be null,
                // goes straight to showOrganList, which accepts a nullable list.
                if (bean!!.isSuccess) {
                    view?.showOrganList(bean.data)
                } else {
                    ToastUtils.showShortToast(bean.message)
                }
            }
        })
    }

    //登录
    fun login() {
        // Both values are read once and checked in order: empty phone, phone format, empty
        // password, length, then the agreement box. The first failing check shows a toast and
        // returns before any request is sent.
        val phone = view?.getPhone()
        val pwd = view?.getPassword()

        //账号输入是否为空
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入您的手机号")
            return
        }
        //如果输入的号码不符合手机号的规定格式
        if (!PhoneUtils.isValidPhone(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号")
            return
        }
        //密码输入是否为空
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShortToast("请输入密码")
            return
        }
        //输入密码长度是否符合规定密码长度
        if (pwd?.length!! < 6 || pwd.length > 20) {
            ToastUtils.showShortToast("请输入正确的密码")
            return
        }
        //是否阅读服务协议
        if (!view!!.isAgreementChecked()) {
            ToastUtils.showShortToast("请阅读并勾选服务协议")
            return
        }
        view!!.showLoading()
        val params = mutableMapOf<String, String>()
        // phone passed the isEmpty check, so it is non-null here and the cast holds.
        params["phone"] = phone as String
        // The password goes into the map as CommonUtils.md5(pwd), not as the typed text.
        params["password"] = CommonUtils.md5(pwd)

        // 清空登录缓存
        clearLoginCache()
        model.login(params, object : ApiCallback<BaseBean<LoginBean>>() {
            override fun onFailure(e: Exception) {
                view!!.hideLoading()
                ToastUtils.showShortToast("登录失败")
            }

            override fun onSuccess(baseModel: BaseBean<LoginBean>) {
                view!!.hideLoading()

                // On success the phone is saved from a fresh getPhone call before data is checked,
                // and null data is treated as an account that doesn't exist.
                if (baseModel.isSuccess) {
                    //如果登入成功 则保存手机号码

                    AppPreferences.getInstance().saveString("user_phone", view!!.getPhone())

                    if (baseModel.data == null) {
                        view!!.hideLoading()
                        view!!.onAccountNotFound()

                    } else {
                        saveToken(baseModel.data.token)
                        // 登录成功
                        view!!.onLoginSuccess()
                    }
                } else {
                    // On a rejection the phone is saved only when the message lacks the substring
                    // "不存在"; any other message still saves it.
                    var loginErrorMsg = baseModel.message
                    if (!loginErrorMsg.contains("不存在")){
                        //登录失败了 如果不是账号不存在则保存用户手机号
                        AppPreferences.getInstance().saveString("user_phone", view!!.getPhone())
                    }
                    ToastUtils.showNewToast(null, baseModel.message)
                }
            }
        })
    }

    /**
     * 保存授权信息
     */
    fun saveToken(token: String) {
        // Also sets One_click_application to false; both login paths call this only when the
        // response carries data.
        AppPreferences.getInstance().putString("token", token)
        AppPreferences.getInstance().putBoolean("One_click_application", false)
    }
    // 无需密码登录
    fun loginWithCode(appId: String, code: String) {
        view!!.showLoading()
        // Uses login's phone and password keys, set to empty strings, next to appId and code, and
        // goes to the same login endpoint.
        val params = mutableMapOf<String, String>()
        params["appId"] = appId
        params["code"] = code
        params["phone"] = ""
        params["password"] = ""
        clearLoginCache()
        model.login(params, object : ApiCallback<BaseBean<LoginBean>>() {
            override fun onFailure(e: Exception) {
                view!!.hideLoading()
                ToastUtils.showShortToast("登录失败")
            }

            override fun onSuccess(baseModel: BaseBean<LoginBean>) {
                view!!.hideLoading()
                if (baseModel.isSuccess) {
                    // A success with null data hands code and appId back to the view through
                    // onNeedBindPhone instead of finishing the login.
                    if (baseModel.data == null) {
                        view!!.onNeedBindPhone(code, appId)
                    } else {
                        saveToken(baseModel.data.token)
                        // Here the saved phone comes from the response, not from the view's input.
                        AppPreferences.getInstance().saveString("user_phone", baseModel.data.phone)
                        view!!.onLoginSuccess()
                    }
                } else {
                    var loginErrorMsg = baseModel.message
                    // 账号不存在时不做额外处理
                    if (loginErrorMsg.contains("不存在")) {
                    }
                    // Each rejection ends in a toast of the server message, and no phone is saved
                    // on this path.
                    ToastUtils.showNewToast(null, baseModel.message)
                }
            }
        })
    }

}
