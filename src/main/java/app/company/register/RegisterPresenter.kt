/*
 * Drives the company registration screen by checking form input, calling RegisterApi and passing
 * results back to the attached RegisterView. validateRegisterForm copies the form values into
 * registerBean, and submitRegister later sends that same bean, so validation has to run first for
 * the submit to carry the user's input. bindWechat does its own checks and builds a flat parameter
 * map instead of using the bean. Every callback dereferences view with !!, so the view must still
 * be attached when a response arrives. Server-reported failures show the response message as a
 * toast, while transport failures go to showError.
 */
package app.company.register

import android.text.TextUtils
import com.teltevex.talentservice.bean.BaseBean
import com.teltevex.talentservice.bean.OrganListData
import com.teltevex.talentservice.bean.requestbean.CompanyRegisterBean
import app.net.request.ApiCallback
import app.util.PhoneUtils
import app.util.ToastUtils
import app.ui.base2.BasePresenter

class RegisterPresenter(view: RegisterView) : BasePresenter<RegisterView>() {

    private val api = RegisterApi()
    /**
     * The presenter owns this bean, and it is public, so the view can read or add fields before
     * submitRegister sends it.
     */
    val registerBean = CompanyRegisterBean()

    init {
        // The view is attached at construction, so every method can use it right away.
        attachView(view)
    }

    /**
     * Stores phone, auth code, user name and company name into [registerBean], then validates the form.
     * On the first invalid field a toast is shown and false is returned.
     */
    fun validateRegisterForm(phone: String?, authCode: String?, userName: String?, companyName: String?, storeAddress: String?): Boolean {
        // The values are stored before any check, so the bean holds the latest input even when
        // validation fails.
        registerBean.phone = phone
        registerBean.authCode = authCode
        registerBean.userName = userName
        registerBean.companyName = companyName

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("手机号不能为空")
            return false
        }
        if (!PhoneUtils.isValidPhone(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号")
            return false
        }
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showShortToast("验证码不能为空")
            return false
        }
        // The !! cannot fail here because the empty check above rules out null; a code such as
        // 12345 has length 5 and is rejected.
        if (authCode!!.length != 6) {
            ToastUtils.showShortToast("验证码错误，请重新输入")
            return false
        }
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShortToast("管理员姓名不能为空")
            return false
        }
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showShortToast("公司全称不能为空")
            return false
        }
        if (TextUtils.isEmpty(storeAddress)) {
            ToastUtils.showShortToast("门店地址不能为空")
            return false
        }
        // The agreement is checked last, so a missing field is reported before the checkbox.
        if (!view!!.isAgreementChecked()) {
            ToastUtils.showShortToast("请阅读并勾选服务协议")
            return false
        }
        return true
    }

    /** Load the tenant's stores. */
    fun loadStores() {
        val params = HashMap<String, String>()
        // The isLogin flag is the only parameter sent to the admin branch endpoint.
        params["isLogin"] = "1"
        api.fetchAdminBranches(params, object : ApiCallback<BaseBean<List<OrganListData>>>() {
            override fun onSuccess(bean: BaseBean<List<OrganListData>>?) {
                view!!.hideLoading()
                // All three conditions must hold; a successful response with null data shows
                // nothing and no toast.
                if (bean != null && bean.code == 0 && bean.isSuccess) {
                    if (bean.data != null) {
                        view?.showStores(bean.data!!)
                    }
                } else {
                    ToastUtils.showShortToast("获取租户门店失败")
                }
            }

            override fun onFailure(exception: Exception) {
                view!!.hideLoading()
                ToastUtils.showShortToast("获取租户下门店列表失败")
            }
        })
    }

    /** Load companies list. */
    fun loadCompanies() {
        api.fetchOrganList(object : ApiCallback<BaseBean<List<OrganListData>>>() {
            override fun onSuccess(bean: BaseBean<List<OrganListData>>?) {
                view!!.hideLoading()
                // Unlike loadStores, only isSuccess is checked, and on failure the server's
                // message is shown.
                if (bean!!.isSuccess) {
                    view?.showCompanies(bean.data)
                } else {
                    ToastUtils.showShortToast(bean.message)
                }
            }

            override fun onFailure(exception: Exception) {
                view!!.hideLoading()
                ToastUtils.showShortToast("获取租户列表失败")
            }
        })
    }

    /** Submit the complete register bean to the backend. */
    fun submitRegister() {
        // Loading is shown before the call and hidden in both callbacks.
        view!!.showLoading()
        api.saveCompany(registerBean, object : ApiCallback<BaseBean<*>>() {
            override fun onSuccess(baseModel: BaseBean<*>) {
                view!!.hideLoading()
                // A completed request the server marks as unsuccessful shows its message, and the
                // view is not told of success.
                if (baseModel.isSuccess) {
                    ToastUtils.showShortToast("注册成功，请登录")
                    view!!.onRegisterSuccess(baseModel)
                } else {
                    ToastUtils.showShortToast(baseModel.message)
                }
            }

            override fun onFailure(exception: Exception) {
                view!!.hideLoading()
                view!!.showError("公司注册失败")
            }
        })
    }

    /** Send authorization code to the given phone number. */
    fun sendAuthCode(phone: String?) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入手机号")
            return
        }
        if (!PhoneUtils.isValidPhone(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号")
            return
        }
        // LinkedHashMap keeps keys in insertion order in the request.
        val params = LinkedHashMap<String, String>()
        params["phone"] = phone!!
        view!!.showLoading()
        api.sendAuthCode(params, object : ApiCallback<BaseBean<*>>() {
            override fun onSuccess(baseModel: BaseBean<*>) {
                view!!.hideLoading()
                if (baseModel.isSuccess) {
                    view!!.onCodeSent(baseModel)
                } else {
                    ToastUtils.showShortToast(baseModel.message)
                }
            }

            override fun onFailure(exception: Exception) {
                view!!.hideLoading()
                view!!.showError("发送验证码失败")
            }
        })
    }

    /**
     * Validates the form and binds the phone to the account identified by code and appId. With
     * needBindOnly true, only the phone, auth code and agreement are checked and only four keys
     * are sent. With it false, the name, company and store address are also required and added.
     */
    fun bindWechat(phone: String?, authCode: String?, userName: String?, companyName: String?, storeAddress: String?, code: String, appId: String, needBindOnly: Boolean) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("手机号不能为空")
            return
        }
        if (!PhoneUtils.isValidPhone(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showShortToast("验证码不能为空")
            return
        }
        if (authCode!!.length != 6) {
            ToastUtils.showShortToast("验证码错误，请重新输入")
            return
        }
        if (!needBindOnly) {
            if (TextUtils.isEmpty(userName)) {
                ToastUtils.showShortToast("管理员姓名不能为空")
                return
            }
            if (TextUtils.isEmpty(companyName)) {
                ToastUtils.showShortToast("公司名称不能为空")
                return
            }
            if (TextUtils.isEmpty(storeAddress)) {
                ToastUtils.showShortToast("门店地址不能为空")
                return
            }
        }
        if (!view!!.isAgreementChecked()) {
            ToastUtils.showShortToast("请阅读并勾选服务协议")
            return
        }

        val params = LinkedHashMap<String, String>()
        params["appId"] = appId
        params["code"] = code
        params["phone"] = phone!!
        params["authCode"] = authCode

        // The !! calls are safe because the checks above reject empty values when needBindOnly is
        // false.
        if (!needBindOnly) {
            params["userName"] = userName!!
            params["companyName"] = companyName!!
            params["storeAddress"] = storeAddress!!
        }

        view!!.showLoading()
        api.bindPhone(params, object : ApiCallback<BaseBean<*>>() {
            override fun onSuccess(baseModel: BaseBean<*>) {
                view!!.hideLoading()
                if (baseModel.isSuccess) {
                    ToastUtils.showShortToast("绑定成功")
                    // A successful bind reuses the registration success callback, so the view
                    // handles both the same way.
                    view!!.onRegisterSuccess(baseModel)
                } else {
                    ToastUtils.showShortToast(baseModel.message)
                }
            }

            override fun onFailure(exception: Exception) {
                view!!.hideLoading()
                view!!.showError("微信绑定失败")
            }
        })
    }
}
