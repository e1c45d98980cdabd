/*
 * Sends every collected param as a url-encoded form POST to url, which must be set or applyBody
 * throws; a null param value is sent as an empty string.
 */
package app.builder;

import java.util.Map;

import okhttp3.FormBody;

public class FormRequestBuilder extends AbstractRequestBuilder<FormRequestBuilder> {

    @Override
    public void applyBody() {
        if (url == null) {
            throw new RuntimeException("请求路径不能为空");
        }
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    formBuilder.add(entry.getKey(), "");
                } else {
                    formBuilder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        requestBuilder.url(url).post(formBuilder.build());
    }
}
