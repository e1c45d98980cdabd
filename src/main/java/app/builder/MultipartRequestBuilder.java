/*
 * Builds a multipart/form-data POST in which each param becomes a text part and each queued Triple
 * becomes a file part read from disk. Files passed over several files() calls accumulate in parts,
 * and they are only checked when build runs applyBody.
 */
package app.builder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartRequestBuilder extends AbstractRequestBuilder<MultipartRequestBuilder> {

    public List<Triple<String, String, String>> parts;

    @Override
    public RequestBuilder files(List files) {
        addParts(files);
        return this;
    }

    @Override
    public MultipartRequestBuilder setFiles(List files) {
        return addParts(files);
    }

    /**
     * files must be non-null, since addAll throws NullPointerException on null.
     */
    public MultipartRequestBuilder addParts(List<Triple<String, String, String>> files) {
        if (parts == null) {
            parts = new ArrayList<>();
        }
        parts.addAll(files);
        return this;
    }

    @Override
    public void applyBody() {
        if (url == null) {
            throw new RuntimeException("请求路径不能为空");
        }
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    multipartBuilder.addFormDataPart(entry.getKey(), "");
                } else {
                    multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }

        // File parts follow the text parts. Each path must name an existing regular file; a
        // missing path or a directory throws before the request is built.
        if (parts != null) {
            for (Triple<String,String,String> part:parts){
                String key=part.name;
                String mediaType=part.mediaType;
                String filePath=part.filePath;
                File file = new File(filePath);
                if (!file.exists()){
                    throw new RuntimeException("文件路径错误");
                }
                if (!file.isFile()){
                    throw new RuntimeException("必须为具体文件");
                }
                // Only the file's last path segment is sent as the part's filename, so
                // /sdcard/a/b.png goes out as b.png.
                multipartBuilder.addFormDataPart(key,file.getName(),RequestBody.create(MediaType.parse(mediaType),file));
            }
        }
        requestBuilder.url(url).post(multipartBuilder.build());
    }
}
