/*
 * Times each call through the rest of the OkHttp chain. It writes one logcat line under the tag
 * HttpClient before the call and one after it.
 */
package app.http.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Debug-mode interceptor: logs each request's method and url and the answer's code and time.
 */
public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Log.d("HttpClient", "--> " + request.method() + " " + request.url());
        // An IOException from proceed propagates without the closing line, so only answered calls
        // log a code and a time.
        Response response = chain.proceed(request);
        Log.d("HttpClient", "<-- " + response.code() + " " + request.url() + " (" + (System.currentTimeMillis() - start) + "ms)");
        return response;
    }
}
