/*
 * The screen contract the register presenter drives: loading and error display, store and company
 * lists, code-sent and success notices, and the agreement state read during validation.
 */
package app.company.register

import app.ui.base2.MvpView
import com.teltevex.talentservice.bean.BaseBean
import com.teltevex.talentservice.bean.OrganListData

interface RegisterView : MvpView {

    override fun showLoading()
    override fun hideLoading()
    fun showStores(stores: List<OrganListData?>)
    fun showCompanies(companies: List<OrganListData?>?)
    fun onCodeSent(baseModel: BaseBean<*>)
    fun onRegisterSuccess(baseModel: BaseBean<*>)
    override fun showError(message: String)

    /** Whether the user has accepted the service agreement. */
    fun isAgreementChecked(): Boolean
}
