/*
 * Contract for a built request: an active flag plus dispatchResult and enqueue to run it.
 */
package app.request;

import app.http.callback.CallResult;
import app.http.callback.Callback2;

public interface Call2 {
    public boolean isActive();
    public Call2 setInactive(boolean inactive);
    void dispatchResult(CallResult result);
    <T> void enqueue(Callback2<T> callback);

}
