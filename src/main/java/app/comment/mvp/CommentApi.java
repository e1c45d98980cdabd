package app.comment.mvp;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.CommentInfo;

/**
 * 投诉建议 API 服务类，处理评价投诉相关的数据请求
 */
public class CommentApi {

    /**
     * 提交评价投诉
     * @param body 评价信息
     * @param callback 回调
     */
    public void saveComment(CommentInfo body, ApiCallback<BaseBean> callback) {
        // Posts the comment as a JSON body; the callback receives the server's BaseBean result.
        ApiRequest.postJson("belreria-hr/v1/commentInfo/save", body, callback);
    }
}
