/*
 * Builds a two-entry parameter map, shows loading and hands the map to TestModel. Each callback
 * hides loading first. A response with isSuccess set calls onSuccess, and any other response shows
 * the server message through showError. A network failure shows a fixed error text.
 */
package e.i.a.b.rewardpunish

import app.net.request.ApiCallback
import app.ui.base2.BasePresenter
import com.teltevex.talentservice.bean.BaseBean

class TestPresenter(view: TestView) : BasePresenter<TestView>() {

    var model: TestModel

    /**
     * The view is attached before the model exists, so it is there for every later submitTest
     * call.
     */
    init {
        attachView(view)
        model = TestModel()
    }

    fun submitTest(parameter1: String, parameter2: String) {
        val map = mutableMapOf<String, String>()
        map["parameter1"] = parameter1
        map["parameter2"] = parameter2

        view!!.showLoading()
        model.requestTest(map, object : ApiCallback<BaseBean<*>>() {

            override fun onFailure(e: Exception) {
                view!!.hideLoading()
                view!!.showError("测试信息失败")
            }

            override fun onSuccess(baseModel: BaseBean<*>) {
                view!!.hideLoading()
                //请求后处理返回结果
                if (baseModel.isSuccess) {
                    //提交成功
                    view!!.onSuccess()
                } else {
                    //提交失败了
                    view!!.showError(baseModel.message)
                }
            }
        })
    }

}
