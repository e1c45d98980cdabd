/*
 * Sends the given map to one fixed relative path through ApiRequest.postJsonMap and reports back
 * only through the passed callback.
 */
package e.i.a.b.rewardpunish

import app.net.request.ApiCallback
import app.net.request.ApiRequest
import com.teltevex.talentservice.bean.BaseBean

class TestModel {
    val apiUrl = "belreria-hr/v1/rewardPunishment/test"

    //提交测试数据
    fun requestTest(mutableMap: Map<String, String>, httpCallback: ApiCallback<BaseBean<*>>) {
        ApiRequest.postJsonMap(apiUrl, mutableMap, httpCallback)
    }

}
