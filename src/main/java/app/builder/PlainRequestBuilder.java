/*
 * Turns the builder's url and params into an OkHttp GET request. Each param is added as a query
 * parameter, and the result is stored on the inherited request builder.
 */
package app.builder;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Builds a GET: params go into the query string.
 */
public class PlainRequestBuilder extends AbstractRequestBuilder<PlainRequestBuilder> {

    @Override
    public void applyBody() {
        if (url == null) {
            throw new RuntimeException("请求路径不能为空");
        }
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty parameter, as in key=. OkHttp percent-encodes
                // both the key and the value.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        requestBuilder.url(urlBuilder.build()).get();
    }
}
