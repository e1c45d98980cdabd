/*
 * Checks password login on the new login screen against the stub server. The first test gives a
 * user two companies. It picks the second from the popup, then checks the stored preferences and
 * that the saved token maps back to that user on the server. The second checks that a wrong
 * password shows the server's own message and stores no token. The third walks the screen's own
 * input checks in their order and confirms that none of the refused attempts queued or ran an HTTP
 * call.
 */
package com.teltevex.talentservice.account;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.kotlin.login.NewLoginActivity;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.testing.AppTestBase;

import org.junit.Test;

import app.net.HttpClient;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password login, and the rules it rests on. */
public class PasswordLoginTest extends AppTestBase {

    @Test
    public void loginPicksCompanyAndBranchThenOpensMain() {
        JsonObject user = user("13900000001", "secret1");
        company(user, "甲家政");
        // Only the second company is kept, because it is the one picked in the popup.
        JsonObject branch = company(user, "乙家政");

        NewLoginActivity login = launch(NewLoginActivity.class);
        tap(login.findViewById(R.id.iv_check));
        submitLogin(login, "13900000001", "secret1");

        // two companies: the user picks the second one in the popup
        RecyclerView list = popup().findViewById(R.id.recycler_view);
        // The popup has one row per company of the user, so two here.
        assertEquals(2, list.getAdapter().getItemCount());
        tap(row(list, 1));

        started(login, MainActivity.class);
        assertTrue(login.isFinishing());
        // organ takes the picked branch's companyId, and organ_branch takes the branch's own id.
        assertEquals(Store.str(branch, "companyId"), prefs("organ"));
        assertEquals(Store.str(branch, "id"), prefs("organ_branch"));
        assertEquals("乙家政总店", prefs("organ_name"));
        assertEquals("13900000001", prefs("user_phone"));
        // The token in the preferences is the id of a server "tokens" row, whose userId must be
        // this user.
        assertEquals(Store.str(user, "id"), Store.str(server.store.byId("tokens", prefs("token")), "userId"));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        company(user("13900000002", "secret2"), "丙家政");
        NewLoginActivity login = launch(NewLoginActivity.class);
        tap(login.findViewById(R.id.iv_check));
        submitLogin(login, "13900000002", "wrong-pw");

        assertEquals("密码错误", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // Either an absent or an empty token counts as not signed in.
        assertTrue(prefs("token") == null || prefs("token").isEmpty());
    }

    @Test
    public void emptyOrInvalidInputPromptsAndSendsNothing() {
        NewLoginActivity login = launch(NewLoginActivity.class);
        // The checks fire in this order: empty phone, a seven-digit phone, a five-character
        // password, then an unticked agreement.
        tap(login.findViewById(R.id.bt_login));
        assertEquals("请输入您的手机号", toast());
        submitLogin(login, "1390000", "secret1");
        assertEquals("请输入正确的手机号", toast());
        submitLogin(login, "13900000003", "12345");
        assertEquals("请输入正确的密码", toast());
        submitLogin(login, "13900000003", "secret1");
        assertEquals("请阅读并勾选服务协议", toast());
        // Queued plus running calls on the OkHttp dispatcher; zero shows none of the four refused
        // attempts reached the network.
        assertEquals(0, HttpClient.getInstance().getClient().dispatcher().queuedCallsCount()
                + HttpClient.getInstance().getClient().dispatcher().runningCallsCount());
    }
}
