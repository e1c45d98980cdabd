package app.http.executor;

import android.os.Handler;

/**
 * Runs the callbacks on the handler's thread (HttpClient gives it the main looper).
 */
public class MainThreadExecutor extends CallbackExecutor {
    public final Handler handler;

    public MainThreadExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
