/*
 * Wraps the evaluation endpoints: saving a comment as a raw JSON body, fetching all warning infos
 * by GET, and batch-uploading picked images. Each method returns at once and reports through the
 * callback it is given.
 */
package talent.evaluate.api;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;
import app.util.ClientHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.CommentInfo;
import com.teltevex.talentservice.bean.UploadFileBean;
import com.teltevex.talentservice.bean.WanningBean;

import java.util.List;

/**
 * 评价API
 *
 */
public class CommentApi {

    //保存评价信息
    public void saveComment(CommentInfo commentInfo, ApiCallback<BaseBean<Boolean>> callback) {
        String url = "belreria-hr/v1/commentInfo/save";
        // The CommentInfo is serialized with the shared client's toJson and sent as the request
        // body.
        ApiRequest.postRawJson(url, ClientHolder.getClient().toJson(commentInfo), callback);
    }

    //获取预警信息
    public void loadWarnInfos(ApiCallback<WanningBean> callback) {
        // Passing null sends the request with no query parameters.
        ApiRequest.get("belreria-hr/v1/warnInfo/findAll", null, callback);
    }

    //批量上传图片文件
    public void uploadImages(List<LocalMedia> selectLists, ApiCallback<UploadFileBean> callback) {
        // Upload details belong to ApiRequest, and the returned URLs come back in UploadFileBean.
        ApiRequest.uploadImages(selectLists, callback);
    }

}
