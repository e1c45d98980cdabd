/*
 * Wraps each callback step in a Runnable and hands it to execute, so the subclass decides the
 * thread: run at once, or posted to a handler. Each method schedules exactly one callback call and
 * returns. Callbacks reach the caller in the order these methods are invoked, as long as execute
 * keeps that order. Running inline keeps it, and posting to a single handler keeps it too.
 */
package app.http.executor;

import app.http.callback.CallResult;
import app.http.callback.Callback2;
import app.http.callback.DownloadCallback;

/**
 * Delivers the results of a call to its callback on the thread that the subclass picks.
 */
public abstract class CallbackExecutor {

    /**
     * Every delivery method below routes through this; a subclass only has to choose where the
     * Runnable runs.
     */
    public abstract void execute(Runnable runnable);

    public void attach(final CallResult callback) {
        execute(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
    }

    public <T> void success(final Callback2<T> callback, final T result) {
        execute(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result);
            }
        });
    }

    public void finish(final CallResult callback) {
        execute(new Runnable() {
            @Override
            public void run() {
                callback.onFinish();
            }
        });
    }

    public void fail(final CallResult callback, final Exception e) {
        execute(new Runnable() {
            @Override
            public void run() {
                callback.onError(e);
            }
        });
    }

    public void cancel(final CallResult callback) {
        execute(new Runnable() {
            @Override
            public void run() {
                callback.onCancel();
            }
        });
    }

    /**
     * progress comes in as an int and is widened to the long third argument of onProgress.
     */
    public void progress(final DownloadCallback callback, final long current, final long total, final int progress) {
        execute(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(current, total, progress);
            }
        });
    }
}
