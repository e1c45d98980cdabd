/*
 * Reads and updates work types. The list comes from a GET with no parameters. Updates post the
 * whole list as a raw JSON string, serialised by the shared client from ClientHolder.
 */
package e.i.a.b.n.worktype;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;
import app.util.ClientHolder;

import java.util.List;

public class WorkTypeApi {
    public void queryWorkTypeList(ApiCallback<BaseBean<List<WorkTypeItemBean>>> apiCallback) {
        ApiRequest.<BaseBean<List<WorkTypeItemBean>>>get("belreria-hr/v1/workType/queryWorkTypeList", null, apiCallback);
    }

    public void updateWorkType(List<WorkTypeItemBean> req, ApiCallback<BaseBean> apiCallback) {
        ApiRequest.postRawJson("belreria-hr/v1/workType/updateWorkType", ClientHolder.getClient().toJson(req), apiCallback);
    }
}
