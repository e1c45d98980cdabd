/*
 * Builds a download request: params are appended to url as a query string rather than sent as a
 * body, so OkHttp sends a GET. build wraps the request in a DownloadCall together with the target
 * directory and file name, which both setter routes store into the same fields.
 */
package app.builder;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

import app.request.Call2;
import app.request.DownloadCall;

public class FileRequestBuilder extends AbstractRequestBuilder<FileRequestBuilder> {
    public String directory;
    public String fileName;

    @Override
    public RequestBuilder directory(String directory) {
        setDirectory(directory);
        return this;
    }

    @Override
    public RequestBuilder fileName(String fileName) {
        setFileName(fileName);
        return this;
    }

    @Override
    public FileRequestBuilder applyDirectory(String directory) {
        return setDirectory(directory);
    }

    @Override
    public FileRequestBuilder applyFileName(String fileName) {
        return setFileName(fileName);
    }

    public FileRequestBuilder setDirectory(String directory) {
        this.directory = directory;
        return this;
    }

    public FileRequestBuilder setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    @Override
    public Call2 build() {
        // Checked before any request work, so an empty or missing directory or file name fails
        // fast.
        if (TextUtils.isEmpty(directory)||TextUtils.isEmpty(fileName)){
            throw new RuntimeException("文件存储路径或名称不能为空");
        }
        applyHeaders();
        applyBody();
        DownloadCall call=new DownloadCall(directory,fileName,requestBuilder.build());
        return call;
    }

    @Override
    public void applyBody() {
        if (url == null) {
            throw new RuntimeException("请求路径不能为空");
        }
        // 把参数拼接为url的查询串
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            if (url.contains("?") && !url.endsWith("?") && !url.endsWith("&")) {
                sb.append("&");
            } else if (!url.contains("?")) {
                sb.append("?");
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue() == null ? "" : Uri.encode(entry.getValue()));
                sb.append("&");
            }
        }
        // Drops the trailing "&"; with an empty params map it drops the lone separator instead,
        // leaving url unchanged.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        requestBuilder.url(url + sb.toString());
    }
}
