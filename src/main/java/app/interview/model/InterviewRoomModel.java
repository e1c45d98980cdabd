/*
 * Wraps the two interview room requests, disbanding a room by POST and reading its details by GET,
 * each keyed by a room id appended to the query string.
 */
package app.interview.model;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.InterViewInfoBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

public class InterviewRoomModel {
    public void disbandInterviewRoom(String roomId, ApiCallback<BaseBean> onResponse) {
        ApiRequest.post("belreria-hr/v1/interview/disbandInterviewRoom?roomId=" + roomId, null, onResponse);
    }

    public void fetchInterviewInfo(String roomId, ApiCallback<BaseBean<InterViewInfoBean>> onResponse) {
        ApiRequest.get("belreria-hr/v1/interview/getInteviewInfo?roomId=" + roomId, null, onResponse);
    }

}
