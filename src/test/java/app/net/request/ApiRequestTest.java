/*
 * Sends requests through ApiRequest to the in-process stub server and checks which ApiCallback
 * method receives the outcome. Each callback stores either its response or its exception, and
 * waitUntil polls until the expected one is set. The three tests cover a code 0 answer followed by
 * a nonzero one, an HTTP error, and a code 303 that clears the token and opens login.
 */
package app.net.request;

import android.content.Intent;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.module.kotlin.login.NewLoginActivity;
import com.teltevex.talentservice.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.data.AppPreferences;
import stubs.server.Sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ApiRequest reaches the stubs/ server through the setting; ApiCallback's paths. */
public class ApiRequestTest extends AppTestBase {
    /**
     * AtomicReference makes the callback's write visible to the test's polling, whichever thread
     * delivers it.
     */
    private final AtomicReference<BaseBean<Object>> answer = new AtomicReference<>();
    private final AtomicReference<Exception> failure = new AtomicReference<>();

    private ApiCallback<BaseBean<Object>> callback() {
        return new ApiCallback<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> response) {
                answer.set(response);
            }

            @Override
            public void onFailure(Exception e) {
                failure.set(e);
            }
        };
    }

    @Test
    public void answerReachesCallbackParsed() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", "13800000001");
        ApiRequest.post("belreria-hr/v1/common/getAuthCodePublic", params, callback());
        waitUntil(() -> answer.get() != null);
        assertEquals(0, answer.get().getCode());
        assertTrue(answer.get().isSuccess());
        // A non-null code stored by the stub for this phone shows that the request really reached
        // the server.
        assertNotNull(Sessions.lastCode(server, "13800000001"));

        // another code: its message is toasted and still reaches onSuccess
        answer.set(null);
        params.put("authCode", "wrong");
        ApiRequest.postJsonMap("belreria-hr/v1/common/checkAuthCode", params, callback());
        // answer was reset before this call, so the wait passes only on the checkAuthCode
        // response.
        waitUntil(() -> answer.get() != null);
        assertEquals(1, answer.get().getCode());
        assertEquals("验证码错误", answer.get().getMessage());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void httpFailureReachesOnFailure() {
        // No file is served at this path, so the HTTP error arrives as an ApiException with the
        // generic server message, and onSuccess is not called.
        ApiRequest.get("files/missing.png", null, callback());
        waitUntil(() -> failure.get() != null);
        assertTrue(failure.get() instanceof ApiException);
        assertEquals("服务器异常", failure.get().getMessage());
        assertNull(answer.get());
    }

    @Test
    public void code303LogsOut() {
        // A token is stored first so the test can see the 303 path clear it to an empty string.
        AppPreferences.getInstance().putString("token", "stale");
        ApiRequest.get("usercenter/v1/user/getUserInfo", null, callback());
        // Waits for the login activity to start, since neither callback method is expected to run
        // on 303.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", AppPreferences.getInstance().getString("token"));
        // Lets the request finish before checking that onSuccess still was not called.
        waitForRequests();
        assertNull(answer.get());
    }
}
