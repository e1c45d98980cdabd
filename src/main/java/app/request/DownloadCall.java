/*
 * Keeps a built OkHttp request together with the target directory and file name, and passes itself
 * to HttpClient.getInstance().download when dispatchResult is called; enqueue does nothing here.
 */
package app.request;

import app.http.callback.CallResult;
import app.http.callback.Callback2;
import app.net.HttpClient;

import okhttp3.Request;

public class DownloadCall implements Call2 {
    public boolean active = true;
    public Request request;
    public String directory;
    public String fileName;

    public DownloadCall(String directory,String fileName,Request request) {
        this.directory=directory;
        this.fileName=fileName;
        this.request=request;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public Call2 setInactive(boolean inactive) {
        // Starts active; setInactive(true) clears the flag and setInactive(false) sets it again.
        active=!inactive;
        return this;
    }

    @Override
    public void dispatchResult(CallResult result) {
        HttpClient.getInstance().download(this,result);
    }

    @Override
    public <T> void enqueue(Callback2<T> callback) {
        /**下载请求不使用此方法*/
    }
}
