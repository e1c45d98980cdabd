package app.http.callback;

/**
 * Callback2 whose parsed answer arrives in onSuccess.
 */
public abstract class ResponseCallback<T> extends Callback2<T> {

    @Override
    public void onResponse(T t) {
        super.onResponse(t);
        onSuccess(t);
    }

    public void onSuccess(T response) {
    }
}
