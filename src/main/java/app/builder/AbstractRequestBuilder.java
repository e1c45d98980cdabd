/*
 * Collects url, params, headers and a tag through chainable setters, then build turns them into an
 * OkHttp request wrapped in a RequestCall; the type parameter lets setters return the concrete
 * subclass. Each subclass's applyBody sets the url and body on the Request.Builder that
 * applyHeaders has just created.
 */
package app.builder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.request.Call2;
import app.request.RequestCall;

import okhttp3.Request;

public abstract class AbstractRequestBuilder<T extends AbstractRequestBuilder> implements RequestBuilder {
    public Request.Builder requestBuilder;

    public String url;
    public Map<String, String> headers, params;
    public Map<String, List<String>> headerLists;
    public Object tag;

    public abstract void applyBody();

    @Override
    public RequestBuilder addHeader(String key, String value) {
        appendHeader(key, value);
        return this;
    }

    @Override
    public RequestBuilder files(List files) {
        return setFiles(files);
    }

    @Override
    public RequestBuilder directory(String directory) {
        return applyDirectory(directory);
    }

    @Override
    public RequestBuilder fileName(String fileName) {
        return applyFileName(fileName);
    }

    @Override
    public RequestBuilder url(String url) {
        setUrl(url);
        return this;
    }

    @Override
    public RequestBuilder params(Map params) {
        putParams(params);
        return this;
    }

    @Override
    public RequestBuilder json(String json) {
        return applyJson(json);
    }

    @Override
    public Call2 build() {
        // applyHeaders must come first because it creates requestBuilder, which applyBody then
        // fills; each build starts from a fresh Request.Builder.
        applyHeaders();
        applyBody();
        RequestCall call=new RequestCall(requestBuilder.build());
        return call;
    }

    public T appendHeader(String key, String value) {
        if (headerLists == null) {
            headerLists = new HashMap();
        }

        // Values accumulate per key: appending "Accept" with a, then with b, stores [a, b], which
        // is later sent as two Accept headers.
        if (headerLists.containsKey(key)) {
            List list = headerLists.get(key);
            if (list == null) {
                throw new RuntimeException("参数组装错误");
            }
            list.add(value);
            headerLists.put(key, list);
        } else {
            List list = new ArrayList();
            list.add(value);
            headerLists.put(key, list);
        }
        return (T) this;
    }

    /**
     * Merges rather than replaces: a repeated key takes the newer value, and a null map is
     * ignored.
     */
    public T putParams(Map<String, String> params) {
        if (params != null) {
            if (this.params == null) {
                this.params = new HashMap<>();
            }
            this.params.putAll(params);
        }
        return (T) this;
    }

    /**
     * These default hooks, like setFiles and applyJson, return this without storing the value;
     * only subclasses that override them keep it.
     */
    public T applyDirectory(String directory) {
        return (T) this;
    }

    public T applyFileName(String fileName) {
        return (T) this;
    }

    public T setUrl(String url) {
        this.url = url;
        return (T) this;
    }

    public T setFiles(List<Triple<String, String, String>> files) {
        return (T) this;
    }

    public void applyHeaders() {
        requestBuilder = new Request.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.header(entry.getKey(), entry.getValue());
            }
        }
        // The headers map above went through header, which replaces values for a name; these use
        // addHeader, which appends, so a name present in both keeps all its values.
        if (headerLists != null) {
            for (Map.Entry<String, List<String>> entry : headerLists.entrySet()) {
                for (String value : entry.getValue()) {
                    requestBuilder.addHeader(entry.getKey(), value);
                }
            }
        }

        if (tag != null) {
            requestBuilder.tag(tag);
        }
    }

    public T applyJson(String json) {
        return (T) this;
    }
}
