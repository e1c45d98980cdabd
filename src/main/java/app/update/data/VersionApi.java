/*
 * Thin layer over the shared HttpClient. download saves a URL into a given directory and file name
 * and reports through a DownloadCallback. postRequest copies the caller's params into a fresh map,
 * logs the URL and params, and enqueues a POST whose result arrives as
 * VersionBaseBean<VersionBean>. Both calls apply setInactive(true) to the built request before
 * dispatching.
 */
package app.update.data;

import com.facebook.stetho.common.LogUtil;
import com.teltevex.versioncomponent.bean.VersionBaseBean;
import com.teltevex.versioncomponent.bean.VersionBean;

import app.net.HttpClient;
import app.http.callback.DownloadCallback;
import app.http.callback.ResponseCallback;
import app.builder.RequestBuilder;

import java.util.HashMap;
import java.util.Map;

public class VersionApi {

    public static void download(String url, String saveFileDirectory,
                                String fileName, DownloadCallback callback) {

        RequestBuilder builder = HttpClient.getInstance().download();
        builder.url(url);
        builder.directory(saveFileDirectory).fileName(fileName).build().setInactive(true).dispatchResult(callback);
    }

    public static Map<String,String> newParams(){
        // A new map on each call, so the caller's params map is only read, never changed.
        HashMap<String,String> params = new HashMap<>();

        return params;
    }

    public static void postRequest(String url,
                                   Map<String,String> params,
                                   ResponseCallback<VersionBaseBean<VersionBean>> callback) {

        Map realParams = newParams();

        // With null or empty params, the POST is sent with an empty parameter map.
        if(params != null && !params.isEmpty()){
            realParams.putAll(params);
        }

        LogUtil.i("request_url=" + url + "\nrequest_data=" + realParams);
        RequestBuilder builder = HttpClient.getInstance().post();
        builder.url(url);
        builder.params(realParams);
        builder.build().setInactive(true).enqueue(callback);
    }
}
