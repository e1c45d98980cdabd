/*
 * Builds the network calls behind MediaUploadPresenter. ID card recognition posts its parameter
 * map as JSON. The video upload request and the text check are POSTs with a null body that carry
 * their values in the query string. Those values go through encodeQueryValue first, so characters
 * such as & or # stay inside one parameter. Image upload passes the list to ApiRequest's
 * multi-file upload.
 */
package app.jsbridge;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.IdCardDiscernResponseBean;
import com.teltevex.talentservice.bean.UploadVideoBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class UploadRequest {
    /**
     * 身份证识别
     *
     * @see com.teltevex.talentservice.bean.IdCardDiscernResponseBean
     */
    public void recognizeIdCard(HashMap<String, String> params,
                                 ApiCallback<BaseBean<IdCardDiscernResponseBean>> callback) {
        // The parameter map from the presenter becomes the JSON body of the POST.
        String url = "monitor/v1/ai/oauth/getIdcardDiscern";
        ApiRequest.postJsonMap(url, params, callback);
    }

    /**
     * 获取视频上传路径
     */
    public void requestUploadVideo(String videoName, ApiCallback<BaseBean<UploadVideoBean>> callback) {
        // The name is URL-encoded, so "my clip&1.mp4" becomes "my+clip%261.mp4".
        String fileName = encodeQueryValue(videoName);
        int fileType = 1;

        String url = "belreria-hr/v1/microSite/createUploadVideo?fileName=" +
                fileName + "&fileType=" + fileType;
        // The body is null, so the server receives fileName and fileType only through the query
        // string.
        ApiRequest.post(url, null, callback);
    }

    /**
     * 文字内容是否合法
     * @param text 内容
     */
    public void checkText(String text, ApiCallback<BaseBean> callback) {
        // The text is encoded before being added, so "a#b" becomes "a%23b" and is not cut off as a
        // URL fragment.
        String checkTextUrl = "belreria-hr/v1/microSite/checkText?text=" + encodeQueryValue(text);
        ApiRequest.post(checkTextUrl, null, callback);
    }

    /**
     * 上传图片列表
     */
    public void uploadImages(List<LocalMedia> imageList,
                             ApiCallback<BaseBean<List<String>>> callback) {
        // 上传多张图片
        ApiRequest.uploadImages(imageList, callback);
    }

    // 查询参数编码，避免 & # 等字符改变请求参数
    private static String encodeQueryValue(String value) {
        try {
            // String.valueOf turns a null value into the text "null" instead of throwing, and
            // UTF-8 is a charset every Java platform must support.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the raw text is returned so the request can still be built.
            return String.valueOf(value);
        }
    }
}
