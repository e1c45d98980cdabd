/*
 * Sends the string passed to json() as a POST body typed application/json with UTF-8; params are
 * not read by this builder.
 */
package app.builder;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonRequestBuilder extends AbstractRequestBuilder {
    public String body;

    @Override
    public RequestBuilder json(String json) {
        setBody(json);
        return this;
    }

    @Override
    public AbstractRequestBuilder applyJson(String json) {
        return setBody(json);
    }

    public JsonRequestBuilder setBody(String body) {
        this.body = body;
        return this;
    }

    @Override
    public void applyBody() {
        if (url == null) {
            throw new RuntimeException("请求路径不能为空");
        }
        // A null or empty body leaves the method unset, so OkHttp sends a plain GET to url.
        if (!TextUtils.isEmpty(body)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
            requestBuilder.url(url).post(requestBody);
        } else
            requestBuilder.url(url);
    }
}
