/*
 * Wraps the interview-list query and comment deletion. Both send string parameter maps and report
 * through the callback they are given.
 */
package talent.evaluate.api;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.TalkListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 访谈API
 *
 */
public class TalkApi {

    //获取家政员访谈信息
    public void loadTalkList(Map<String, String> map, ApiCallback<BaseBean<TalkListBean>> callback) {
        // The caller's map is passed through unchanged as the query conditions.
        ApiRequest.get("belreria-hr/v1/commentInfo/findBelreRiaCommentByCondition", map, callback);
    }

    //评价删除
    public void deleteComment(int id, ApiCallback<BaseBean<String>> callback) {
        Map<String, String> map = new HashMap<>();
        // The id goes into the string-only parameter map, converted by string concatenation.
        map.put("id", "" + id);
        ApiRequest.post("belreria-hr/v1/commentInfo/delete", map, callback);
    }

}
