/*
 * Posts the given string map as JSON to the sub-store save endpoint, passing the plain BaseBean
 * callback straight through.
 */
package company.branch;

import com.teltevex.talentservice.bean.BaseBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.util.HashMap;

public class SaveBranchApi {

    public void save(HashMap<String, String> params, ApiCallback<BaseBean> callback) {
        ApiRequest.postJsonMap("belreria-hr/v1/company/saveSubBranch", params, callback);
    }
}
