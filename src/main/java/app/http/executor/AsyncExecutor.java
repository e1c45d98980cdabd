package app.http.executor;

/**
 * Runs the callbacks at once on the thread that delivers the result (OkHttp's worker thread).
 */
public class AsyncExecutor extends CallbackExecutor {

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
