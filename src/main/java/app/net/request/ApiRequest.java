/*
 * Static helpers that build and enqueue HTTP requests to the API base URL. newRequest picks a
 * builder from HttpClient by RequestMethod and attaches the common headers, read from
 * AppPreferences and the app and OS versions. Every send method goes through newRequest, sets the
 * full URL and attaches a body (form params, a JSON string or file parts). It then builds the
 * request, sets it inactive and enqueues the given callback. buildHeadersJson returns the same
 * header values as a JSON string.
 */
package app.net.request;

import android.os.Build;
import android.text.TextUtils;

import com.facebook.stetho.common.LogUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.application.MyApplication;

import app.data.AppPreferences;
import app.util.ClientHolder;

import app.net.HttpClient;
import app.http.callback.Callback2;
import app.builder.RequestBuilder;
import app.builder.Triple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiRequest {

    /**
     * doGet has no case of its own and reaches the default GET builder.
     */
    public static RequestBuilder newRequest(RequestMethod method) {
        RequestBuilder request = null;
        switch (method){
            case doPost:
                request = HttpClient.getInstance().post();
                break;
            case doJsonPost:
                request = HttpClient.getInstance().postJson();
                break;
            case UploadFile:
                request = HttpClient.getInstance().postFile();
                break;
            default:
                request = HttpClient.getInstance().get();
                break;
        }
        // 请求公共参数
        request.addHeader("origin", "https://main.example/");
        request.addHeader("actor", getActor());
        request.addHeader("organ", getOrgan());
        request.addHeader("branch", getOrganBranch());
        request.addHeader("token", getToken());
        request.addHeader("channel", getOrganChannel());
        request.addHeader("appVersion", MyApplication.getInstance().getVersionName());
        request.addHeader("platform", "Android");
        request.addHeader("osVersion", Build.VERSION.RELEASE);
        request.addHeader("source-host", "app");
        return request;
    }

    /**
     * Each value selects one HttpClient builder in newRequest.
     */
    public enum RequestMethod {
        doJsonPost,
        doPost,
        doGet,
        UploadFile
    }

    public static String getActor() {
        return AppPreferences.getInstance().getString("actor");
    }

    public static String getOrgan() {
        return AppPreferences.getInstance().getString("organ");
    }

    public static String getOrganBranch() {
        return AppPreferences.getInstance().getString("organ_branch");
    }

    /**
     * A missing or empty organ_channel falls back to "1"; TextUtils.isEmpty treats null as empty.
     */
    public static String getOrganChannel() {
        if (TextUtils.isEmpty(AppPreferences.getInstance().getString("organ_channel"))) {
            return "1";
        } else {
            return AppPreferences.getInstance().getString("organ_channel");
        }
    }


    public static String getToken() {
        return AppPreferences.getInstance().getString("token");
    }

    /**
     * Returns a new empty map on each call. Callers' entries are copied into it, so the caller's
     * map is never handed to the builder.
     */
    public static HashMap<String, String> newParams() {
        HashMap<String, String> params = new HashMap<>();
        return params;
    }

    /**
     * 公共Get请求 参数为url携带
     */
    public static void get(String url, Map<String, String> params, Callback2 callback) {
        HashMap<String, String> paramMap = newParams();
        // Null or empty params leave the map empty, so the request carries no query parameters.
        if (params != null && !params.isEmpty()) {
            paramMap.putAll(params);
        }
        // Only the GET path logs the URL and parameters.
        LogUtil.i("request_url=" + "https://api.example/" + url + "\n" + "request_data=" + paramMap);
        RequestBuilder request = newRequest(RequestMethod.doGet);
        request.url("https://api.example/" + url);
        request.params(paramMap);
        request.build().setInactive(true).enqueue(callback);
    }

    /**
     * 公共Post请求 参数为formBody携带
     */
    public static void post(String url, Map<String, String> params, Callback2 callback) {
        HashMap<String, String> paramMap = newParams();
        if (params != null && !params.isEmpty()) {
            paramMap.putAll(params);
        }
        RequestBuilder request = newRequest(RequestMethod.doPost);
        request.url("https://api.example/" + url);
        request.params(paramMap);
        request.build().setInactive(true).enqueue(callback);
    }

    /**
     * Post请求 直接上传请求对应的Bean类 即将序列化成Json放在请求参数中
     */
    public static void postJson(String url, Object body, Callback2 callback) {
        // The body object is serialized with the shared client before the request is built.
        String json = ClientHolder.getClient().toJson(body);
        RequestBuilder request = newRequest(RequestMethod.doJsonPost);
        request.url("https://api.example/" + url);
        request.json(json).build().setInactive(true).enqueue(callback);
    }

    /**
     * Post请求 直接上传json字符串
     * @param json json字符串
     */
    public static void postRawJson(String url, String json, Callback2 callback) {
        // The string is sent exactly as given; it is neither parsed nor re-serialized.
        RequestBuilder request = newRequest(RequestMethod.doJsonPost);
        request.url("https://api.example/" + url);
        request.json(json).build().setInactive(true).enqueue(callback);
    }

    /**
     * Post请求 直接上传请求map对应的json
     */
    public static void postJsonMap(String url, Map<String, String> params, Callback2 callback) {
        HashMap<String, String> paramMap = newParams();
        if (params!=null && !params.isEmpty()) {
            paramMap.putAll(params);
        }
        // Produces a flat JSON object of string values, e.g. {"page":"1","size":"10"} from a
        // two-entry map.
        String json = ClientHolder.getClient().toJson(paramMap);
        RequestBuilder request = newRequest(RequestMethod.doJsonPost);
        request.url("https://api.example/" + url);
        request.json(json).build().setInactive(true).enqueue(callback);
    }

    /**
     * 获取headers json
     */
    public static String buildHeadersJson() {
        // Uses the same ten keys and value sources as the headers in newRequest.
        HashMap<String, Object> dataMap = new HashMap<>();
        // 请求公共参数
        dataMap.put("origin", "https://main.example/");
        dataMap.put("actor", getActor());
        dataMap.put("organ", getOrgan());
        dataMap.put("branch", getOrganBranch());
        dataMap.put("token", getToken());
        dataMap.put("channel", getOrganChannel());
        dataMap.put("appVersion", MyApplication.getInstance().getVersionName());
        dataMap.put("platform", "Android");
        dataMap.put("osVersion", Build.VERSION.RELEASE);
        dataMap.put("source-host", "app");
        String json = ClientHolder.getClient().toJson(dataMap);
        return json;
    }

    /**
     * 上传文件
     */
    public static void uploadImages(List<LocalMedia> data, Callback2 callback) {
        List<Triple<String, String, String>> files = new ArrayList<>();
        // Each media item contributes its compressed path. Every part uses the form field "files"
        // and the type image/png.
        for (int i = 0; i < data.size(); i++) {
            String path = data.get(i).getCompressPath();
            files.add(new Triple( "files", "image/png", path));
        }

        RequestBuilder request = newRequest(RequestMethod.UploadFile);
        // This method uses a fixed upload endpoint instead of taking a url argument.
        request.url("https://api.example/belreria-hr/v1/common/uploadImages");
        request.files(files).build().setInactive(true).enqueue(callback);
    }


}
