package app.http.callback;

/**
 * Result of an ordinary request. HttpClient parses the body into T, the type argument that the
 * callback's own class names, and passes it to onResponse.
 */
public abstract class Callback2<T> extends CallResult {

    public void onResponse(T t) {
    }
}
