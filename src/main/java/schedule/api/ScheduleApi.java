/*
 * Builds the schedule list path with the page number and a fixed page size of 20 as query
 * parameters, then sends it as a GET with no extra parameter map. For pageNum 1 the path ends in
 * "?pageNum=1&pageSize=20".
 */
package schedule.api;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.ScheduleInfoListBean;

public class ScheduleApi {

    /**
     * 获取档期表列表
     * @param pageNum
     * @param callback
     */
    public void getScheduleList(int pageNum, ApiCallback<BaseBean<ScheduleInfoListBean>> callback) {
        StringBuilder builder = new StringBuilder();
        builder.append("belreria-hr/v1/belreriaInfo/getBelreriaInfoScheduleList");
        builder.append("?pageNum=" + pageNum);
        builder.append("&pageSize=" + 20);
        String path = builder.toString();
        ApiRequest.get(path, null, callback);
    }

}
