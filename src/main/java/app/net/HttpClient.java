/*
 * Wraps one OkHttpClient for asynchronous HTTP calls whose results reach callbacks through an
 * executor. Request builders come from the builder factory. executeRequest and download send each
 * request through buildCall, which applies the urlMappings prefix rewrite, then choose an executor
 * with pickCallback and enqueue the call. Success, failure, cancel, progress and finish events are
 * routed to the attached callback. Cookies are held only in memory, keyed by host, and
 * customCookies override same-named cookies on every request. Every completed or failed call is
 * also written to FileLogger with header and form values masked.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import lib.json.core.JsonConverter;

import app.http.callback.CallResult;
import app.http.callback.Callback2;
import app.http.callback.DownloadCallback;
import app.http.executor.AsyncExecutor;
import app.http.executor.CallbackExecutor;
import app.http.executor.MainThreadExecutor;
import app.http.interceptor.LoggingInterceptor;

import app.builder.RequestBuilder;
import app.exception.RequestException;
import app.factory.BuilderFactory;
import app.factory.DefaultBuilderFactory;
import app.request.Call2;
import app.request.DownloadCall;
import app.request.RequestCall;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClient {

    /**
     * The shared instance is built on first access to the holder, which is also the only moment
     * debugMode is read; setting the flag later does not change that instance.
     */
    public static class InstanceHolder {
        public static final HttpClient INSTANCE = new HttpClient();
    }

    public static HttpClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 为 true 时加入日志拦截器和 Stetho 拦截器
     */
    public static boolean debugMode;



    /**
     * Maps a host name to the cookie list last stored for it, either from a response or from the
     * merged list built in loadForRequest.
     */
    public HashMap<String, List<Cookie>> cookieStore = new HashMap<>();
    /**
     * Name-to-value pairs added to every request's cookies for any host, replacing stored cookies
     * of the same name.
     */
    public HashMap<String, String> customCookies = new HashMap<>();
    public OkHttpClient client;
    public MainThreadExecutor mainExecutor;
    public AsyncExecutor dispatcher;

    /**
     * Prefix-to-replacement table for rewriteUrl; values must be Strings, since they are cast on
     * use.
     */
    public Map<String, Object> urlMappings;
    public BuilderFactory builderFactory = new DefaultBuilderFactory();

    public RequestBuilder get() {
        return builderFactory.plainBuilder();
    }

    public RequestBuilder post() {
        return builderFactory.formBuilder();
    }

    public RequestBuilder postJson() {
        return builderFactory.jsonBuilder();
    }

    public RequestBuilder postFile() {
        return builderFactory.multipartBuilder();
    }

    public RequestBuilder download() {
        return builderFactory.fileBuilder();
    }


    public HttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new CookieJar() {

                    // Each call replaces the host's whole list rather than merging, so a cookie
                    // from an earlier response survives only if a later response sends it again.
                    @Override
                    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // 把获取到的cookie按host存在内存里
                        cookieStore.put(url.host(), cookies);
                    }

                    @Override
                    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = cookieStore.get(url.host());

                        //复制已保存的cookie，再用自定义cookie覆盖同名项
                        if (cookies == null) {
                            cookies = new ArrayList<>();
                        }else {
                            // The stored list is copied, so the removals and additions below do
                            // not change the list held in cookieStore in place.
                            cookies = new ArrayList<>(cookies);
                        }

                        if (customCookies.size() == 0) {
                            return cookies;
                        }

                        Iterator<Cookie> iterator = cookies.iterator();
                        while (iterator.hasNext()) {
                            Cookie next = iterator.next();
                            String name = next.name();
                            if (customCookies.containsKey(name)) {
                                iterator.remove();
                            }
                        }

                        for (Map.Entry<String, String> entry : customCookies.entrySet()) {
                            // Each custom pair is parsed against the request url, so the resulting
                            // cookie takes that url's host.
                            Cookie cookie = Cookie.parse(url, entry.getKey()+ "=" + entry.getValue());
                            cookies.add(cookie);
                        }
                        // The merged list is written back, so the host keeps the custom cookies
                        // even after customCookies is cleared, until a response replaces the list.
                        cookieStore.put(url.host(), cookies);

                        return cookies;
                    }
                })
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);

        if (debugMode) {
            builder.addInterceptor(new LoggingInterceptor());
            builder.addNetworkInterceptor(new StethoInterceptor());
        }
        client = builder.build();
        // mainExecutor posts through a Handler on the main looper; dispatcher is the AsyncExecutor
        // used for requests whose Call2 reports isActive.
        mainExecutor = new MainThreadExecutor(new Handler(Looper.getMainLooper()));
        dispatcher  = new AsyncExecutor();
        urlMappings = new HashMap<>();
    }



    /**
     * Setup failures, such as a directory that cannot be created or a temporary file that cannot
     * be created, are reported through fail, and then the request is never enqueued. A temporary
     * file left by an earlier attempt is deleted first, so writing starts from an empty file.
     */
    public void download(final DownloadCall request, final CallResult callback) {
        final Call call = buildCall(request.request);
        final CallbackExecutor executor = pickCallback(request);
        if (callback != null) {
            executor.attach(callback);
        }

        //用临时后缀下载，完成后改回原文件名
        try {
            File file = new File(request.directory);
            if (!file.exists()) {
                boolean mkdirs = file.mkdirs();
                if (!mkdirs) {
                    throw new RequestException("文件夹创建失败，请检查路径和权限");
                }
            }
            file = new File(file, request.fileName + ".downloading");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (Exception e) {
            if (callback != null) {
                executor.fail(callback, e);
            }
            return;
        } catch (Throwable t) {
            t.printStackTrace();
        }


        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call1, IOException e) {
                logFailure(call1);
                evictStaleConnections(e);
                // A cancelled call also arrives here, so isCanceled separates cancellation from a
                // real failure.
                if (call1.isCanceled()) {
                    if (callback != null) {
                        executor.cancel(callback);
                    }
                } else {
                    if (callback != null) {
                        executor.fail(callback, e);
                    }
                }
            }

            @Override
            public void onResponse(Call call12, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                if (response.isSuccessful()) {
                    logResponse(call12, response);
                    long current = 0;
                    long total = 0;
                    try {
                        total = response.body().contentLength();
                        // A length of zero or less, including the -1 OkHttp gives for an unknown
                        // length, is normalized to -1, which selects the timed, capped progress
                        // branch below.
                        total = total <=0 ? -1 : total;
                        File file = new File(request.directory);
                        file = new File(file, request.fileName + ".downloading");
                        is = response.body().byteStream();
                        fos = new FileOutputStream(file);



                        long lastTime = System.currentTimeMillis();
                        int ii = 1;

                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            if (callback != null && callback instanceof DownloadCallback) {
                                current += len == -1 ? 0 : len;
                                long curTime = System.currentTimeMillis();
                                if (total == -1) {
                                    //长度未知时，每隔一秒回调一次递增的进度，最多到99
                                    if (curTime - lastTime > 1000) {
                                        // ii starts at 1 and rises by one per report; when it
                                        // would reach 100 it is held at 99. A long unknown-length
                                        // download therefore reports 1, 2, ..., 99, 99, 99 until
                                        // the final 100.
                                        ii = (ii == 100) ? 99 : ii;
                                        executor.progress((DownloadCallback) callback, current, total, ii++);
                                        lastTime = curTime;
                                    }
                                }else   if (curTime - lastTime > 300) {
                                    notifyProgress(current, total, executor, (DownloadCallback) callback);
                                    lastTime = curTime;
                                }
                            }
                            fos.flush();
                        }
                        file.renameTo(new File(new File(request.directory), request.fileName));
                        if (callback != null) {
                            if (callback instanceof DownloadCallback) {
                                // The closing 100 is sent before finish even when the length was
                                // unknown.
                                executor.progress((DownloadCallback) callback, current, total, 100);
                            }
                            executor.finish(callback);
                        }
                    } catch (Exception e) {
                        logFailure(call12);
                        evictStaleConnections(e);
                        if (callback != null) {
                            if (e instanceof SocketException) {
                                // SocketException 视为取消
                                // 回调cancel前一次性报告当前下载的进度
                                if (callback instanceof DownloadCallback) {
                                    notifyProgress(current, total, executor, (DownloadCallback) callback);
                                }

                                executor.cancel(callback);
                            } else {
                                // Any other exception, such as a file write error, ends the
                                // download with fail, and the partly written .downloading file
                                // stays in place.
                                executor.fail(callback, e);
                            }
                        }
                    } catch (Throwable t) {
                        logFailure(call12);
                        t.printStackTrace();
                    } finally {
                        if (fos != null) {
                            fos.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                        if (response != null) {
                            response.close();
                        }
                    }
                } else {
                    logFailure(call12);

                    if (callback != null) {
                        // A non-2xx response becomes a RequestException carrying the status code
                        // and message; the empty temporary file from setup remains.
                        RequestException e = new RequestException(response.code(), response.message());
                        executor.fail(callback, e);
                    }
                    response.close();
                }

            }
        });

    }
    /**
     * For a 2xx response with a callback, converts the body into the callback's declared type and
     * then calls success followed by finish. Without a callback, the response is only logged and
     * closed. Failures end with fail and never reach finish, while a cancelled call gets cancel
     * instead.
     */
    public <T> void executeRequest(RequestCall request, final Callback2<T> callback) {
        final Call2 ca = request;
        final Call call = buildCall(request.request);
        final CallbackExecutor executor = pickCallback(ca);
        if (callback != null) {
            executor.attach(callback);
        }

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call1, IOException e) {
                logFailure(call1);
                evictStaleConnections(e);
                if (call1.isCanceled()) {
                    if (callback != null) {
                        executor.cancel(callback);
                    }
                } else {
                    if (callback != null) {
                        executor.fail(callback, e);
                    }
                }
            }

            @Override
            public void onResponse(Call call12, Response response) {
                try {
                    if (response.isSuccessful()) {
                        logResponse(call12, response);
                        if (callback != null) {
                            /*解析接口返回数据*/
                            T o = (T) convertBody(response, callback);
                            // If convertBody throws, neither success nor finish runs, and the
                            // catch below calls fail.
                            executor.success(callback, o);
                            executor.finish(callback);
                        }
                    } else {
                        logFailure(call12);
                        if (callback != null) {
                            RequestException e = new RequestException(response.code(), response.message());
                            executor.fail(callback, e);
                            }
                    }
                } catch (Exception e){
                    logFailure(call12);
                    evictStaleConnections(e);
                    if (callback != null) {
                        executor.fail(callback, e);
                    }
                }catch (Throwable t) {
                    logFailure(call12);
                    t.printStackTrace();
                } finally {
                    if (response != null) {
                        response.close();
                    }
                }
            }
        });

    }



    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Requests whose Call2 reports isActive go to the AsyncExecutor; all other requests deliver
     * their events through the main-looper executor.
     */
    public final CallbackExecutor pickCallback(Call2 ca) {
        CallbackExecutor executor = ca.isActive() ? dispatcher : mainExecutor;
        return executor;
    }


    /**
     * 替换全局URL
     */
    public final String rewriteUrl(String url) {
        // Only the first matching prefix in HashMap iteration order is applied, so with
        // overlapping keys the one used is not fixed. For example, key "old-base" with value
        // "new-base" turns "old-base/items" into "new-base/items".
        Set<Map.Entry<String, Object>> entries = urlMappings.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            if (url.startsWith(entry.getKey())) {
                url = (String) entry.getValue() + url.substring(entry.getKey().length());
                break;
            }
        }

        return url;
    }

    /**
     * The trimmed, rewritten url replaces only the address, so headers, method and body are kept.
     * A rewritten value that is not a valid http or https url makes url(String) throw
     * IllegalArgumentException.
     */
    public Call buildCall(Request request) {
        String url = request.url().toString().trim();
        url = rewriteUrl(url);
        return getClient().newCall(request.newBuilder().url(url).build());
    }

    /**
     * On a timeout or unknown-host error the pool's connections are evicted, so later requests
     * open new ones; other exceptions leave the pool alone.
     */
    public final void evictStaleConnections(Exception e) {
        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
            client.connectionPool().evictAll();
        }
    }

    /**
     * 通知进度
     */
    public final void notifyProgress(long current, long total, CallbackExecutor executor, DownloadCallback callback) {
        // Integer percentage in long arithmetic: current 300 and total 1200 give 300*100/1200 =
        // 25. An unknown total of -1 or 0 always reports 0.
        int progress;
        if (total > 0) {
            progress = (int) (current * 100 / total);
        } else {
            progress = 0;
        }

        executor.progress(callback, current, total, progress);
    }

    /**
     * 这里根据泛型解析返回内容
     * 有的字符串.有的是其他对象, 有的是list
     */
    public final <T> T convertBody(Response response, Callback2<T> callback) throws IOException {
        // T is read from the callback's runtime class, so the callback must be a class that names
        // its type argument directly, such as an anonymous implementation with a concrete
        // argument. Implemented interfaces are checked first. Otherwise the generic superclass is
        // used, and it must be a ParameterizedType or the cast fails.
        Class<? extends Callback2> clz = callback.getClass();
        Type[] interfaces = clz.getGenericInterfaces();

        // 首先检查接口的泛型参数
        Type type = null;
        if (collectTypeArguments(interfaces) != null && collectTypeArguments(interfaces).size() != 0) {
            type = collectTypeArguments(interfaces).get(0);
        } else {
            // 再尝试获取父类的泛型参数
            Type superClz = clz.getGenericSuperclass();
            ParameterizedType parameterizedType = (ParameterizedType) superClz;
            Type[] t = parameterizedType.getActualTypeArguments();
            type = t[0];
            if (type == null) {
                return null;
            }
        }

        Class<T> c = null;
        T t = null;

        // A parameterized T, such as a List of some element type, is always parsed as JSON after
        // decoding the bytes with the platform default charset.
        if (type instanceof ParameterizedType) {
            byte[] bytes = response.body().bytes();
            String json = new String(bytes);
            JsonConverter g = new JsonConverter();
            t = (T) g.fromJson(json, type);
        } else {
            c = (Class<T>) type;
            // isAssignableFrom matches T equal to InputStream or any of its supertypes, so a T of
            // Object also gets the raw body as a stream. The body is read fully into memory first.
            if (c.isAssignableFrom(InputStream.class)) {
                return (T) new ByteArrayInputStream(response.body().bytes());
            }
            String json = response.body().string();
            // In the same way, String and its supertypes such as CharSequence receive the body
            // text as is; any other class is parsed from JSON.
            if (c.isAssignableFrom(String.class)) {
                t = (T) json;
            } else {
                JsonConverter g = new JsonConverter();
                t = (T) g.fromJson(json, type);
            }
        }

        return t;
    }


    /**
     * Flattens type arguments two levels deep, in order. A callback implementing
     * Callback2<List<User>> yields [List<User>, User], so get(0) in convertBody picks the full
     * List<User>. Each interface is also printed to standard output.
     */
    public final List<Type> collectTypeArguments(Type[] interfaces) {
        List<Type> types = new ArrayList<>();
        for (Type interf : interfaces) {
            System.out.println("  " + interf);
            if (interf instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) interf;
                Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();

                for (Type type : actualTypeArguments) {
                    types.add(type);
                    if (type instanceof ParameterizedType) {
                        ParameterizedType parameterizedType1 = (ParameterizedType) type;
                        Type[] actualTypeArguments1 = parameterizedType1.getActualTypeArguments();
                        for (Type type1 : actualTypeArguments1) {
                            types.add(type1);
                        }
                    }
                }

            }
        }

        return types;
    }

    /**
     * Writes a JSON-like line to the file log, with header and form values masked. For a POST with
     * a form body, the encoded field names follow the url after "?", as in ...?{a=***, b=***};
     * other POST bodies give ...?{}.
     */
    public void logFailure(Call call1) {
        HashMap<String, String> headers = new HashMap<>();
        Headers headersData = call1.request().headers();
        if (headersData != null && headersData.size() >0) {
            Set<String> names = headersData.names();
            for (String key : names) {
                headers.put(key, "***");
            }
        }
        if (call1.request().method().equals("POST")) {
            HashMap<String, String> params = new HashMap<>();
            if (call1.request().body() instanceof FormBody) {
                FormBody formBody = (FormBody) call1.request().body();
                for (int i = 0; i < formBody.size(); i++) {
                    params.put(formBody.encodedName(i), "***");
                }
            }

            String log = "{\"state\":\"" + "Failed" + "\",\"method\":\"" + call1.request().method() + "\",\"headers\":\"" + headers.toString() + "\",\"url\":\"" + call1.request().url() + "?" + params + "\",\"time\":\"" + System.currentTimeMillis() + "\"}";
            FileLogger.log(log);
        } else {
            String log = "{\"state\":\"" + "Failed" + "\",\"method\":\"" + call1.request().method() + "\",\"headers\":\"" + headers.toString() + "\",\"url\":\"" + call1.request().url() + "\",\"time\":\"" + System.currentTimeMillis() + "\"}";
            FileLogger.log(log);
        }
    }

    /**
     * Builds the same line as logFailure, with the state taken from the response; in the shown
     * calls it is reached only for successful responses, so it writes Success. Header names and
     * POST form field names come from the call's request, while method and url come from the
     * response's request.
     */
    public void logResponse(Call call1, Response response) {
        String state = "";
        if (response.isSuccessful()) {
            state = "Success";
        } else  {
            state = "Failed";
        }

        HashMap<String, String> headers = new HashMap<>();
        Headers headersData = call1.request().headers();
        if (headersData != null && headersData.size() >0) {
            Set<String> names = headersData.names();
            for (String key : names) {
                headers.put(key, "***");
            }
        }
        if (response.request().method().equals("POST")) {
            HashMap<String, String> params = new HashMap<>();
            if (call1.request().body() instanceof FormBody) {
                FormBody formBody = (FormBody) call1.request().body();
                for (int i = 0; i < formBody.size(); i++) {
                    params.put(formBody.encodedName(i), "***");
                }
            }

            String log = "{\"state\":\"" +state + "\",\"method\":\"" + response.request().method() + "\",\"headers\":\"" + headers.toString()+ "\",\"url\":\"" + response.request().url() + "?" + params.toString() + "\",\"time\":\"" + System.currentTimeMillis() + "\"}";
            FileLogger.log(log);
        } else {
            String log = "{\"state\":\"" +state + "\",\"method\":\"" + response.request().method() + "\",\"headers\":\"" + headers.toString() + "\",\"url\":\"" + response.request().url() + "\",\"time\":\"" + System.currentTimeMillis() + "\"}";
            FileLogger.log(log);
        }
    }
}
