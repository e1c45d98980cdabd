/*
 * Fluent contract for configuring a request: each setter returns a RequestBuilder for chaining,
 * and build turns the collected settings into a Call2.
 */
package app.builder;

import java.util.List;
import java.util.Map;

import app.request.Call2;

public interface RequestBuilder {
    RequestBuilder addHeader(String key, String value);

    RequestBuilder files(List<Triple<String, String, String>> files);

    RequestBuilder directory(String directory);

    RequestBuilder url(String url);

    RequestBuilder fileName(String filename);

    RequestBuilder params(Map<String, String> params);

    Call2 build();

    RequestBuilder json(String json);
}
