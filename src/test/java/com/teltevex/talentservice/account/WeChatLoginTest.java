package com.teltevex.talentservice.account;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.kotlin.login.NewLoginActivity;
import com.teltevex.talentservice.module.kotlin.register.NewRegisterActivity;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.module.wxapi.WXEntryActivity;

import org.junit.Test;

import stubs.server.AccountRoutes;
import stubs.server.Sessions;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Issue 3, job 2: WeChat login; an unbound WeChat account binds a phone first. */
public class WeChatLoginTest extends AccountTestBase {

    @Test
    public void unboundWeChatBindsPhoneThenLogsIn() {
        JsonObject user = user("13900000011", "secret1");
        company(user, "丁家政");
        WeChatStandIn.install();

        NewLoginActivity login = openLogin();
        click(login.findViewById(R.id.iv_check));
        click(login.findViewById(R.id.iv_we_chat_login));
        assertNotEquals("您还没有安装微信", toast());

        WXEntryActivity entry = WeChatStandIn.answerAuth(AccountRoutes.issueWxCode(server, "wx-open-11"));
        assertTrue(entry.isFinishing());
        settle();

        // not bound yet: bind a phone with an SMS code
        NewRegisterActivity bind = follow(login, NewRegisterActivity.class);
        type(bind.findViewById(R.id.tv_phone_num), "13900000011");
        click(bind.findViewById(R.id.tv_send_verification_code));
        settle();
        type(bind.findViewById(R.id.tv_verification_code), Sessions.lastCode(server, "13900000011"));
        click(bind.findViewById(R.id.iv_check));
        click(bind.findViewById(R.id.btn_register));
        settle();

        assertEquals(MainActivity.class.getName(), started(bind));
        assertEquals("wx-open-11", Store.str(server.store.byId("users", Store.str(user, "id")), "wxOpenId"));
        assertEquals(Store.str(user, "id"), Store.str(server.store.byId("tokens", prefs("token")), "userId"));
    }
}
