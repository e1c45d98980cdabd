package app.http.callback;

/**
 * Base of every result that HttpClient hands to a CallbackExecutor: the executor calls onStart
 * when the call is queued, then onFinish, onError or onCancel.
 */
public abstract class CallResult {

    public void onStart() {
    }

    public void onFinish() {
    }

    public void onError(Exception e) {
    }

    public void onCancel() {
    }
}
