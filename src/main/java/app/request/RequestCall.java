/*
 * Wraps a built OkHttp request for ordinary calls: enqueue passes it and the typed callback to
 * HttpClient.getInstance().executeRequest, while dispatchResult has no effect. The active flag
 * starts true, and setInactive stores its negation.
 */
package app.request;

import app.http.callback.CallResult;
import app.http.callback.Callback2;
import app.net.HttpClient;

import okhttp3.Request;

public class RequestCall implements Call2 {
    public boolean active = true;
    public Request request;

    public RequestCall(Request request) {
        this.request=request;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public Call2 setInactive(boolean inactive) {
        active=!inactive;
        return this;
    }

    @Override
    public void dispatchResult(CallResult result) {
        /**普通请求不使用此方法*/
    }

    @Override
    public <T> void enqueue(Callback2<T> callback) {
        HttpClient.getInstance().executeRequest(this,callback);
    }

}
