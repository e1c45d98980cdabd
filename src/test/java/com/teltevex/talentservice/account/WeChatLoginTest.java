/*
 * Simulates WeChat login end to end against the stub server. answerAuth builds the response the
 * WeChat app would send: a SendAuth.Resp with ERR_OK and a code, written into a bundle and sent
 * through the SDK's channel class from a context that reports WeChat's package. The intent this
 * produces is resolved and started as WXEntryActivity. The test issues a code tied to an open id,
 * follows the unbound account to the bind screen, and binds the phone with an SMS code. It then
 * checks that the user now carries the open id and that the saved token belongs to that user.
 */
package com.teltevex.talentservice.account;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.kotlin.login.NewLoginActivity;
import com.teltevex.talentservice.module.kotlin.register.NewRegisterActivity;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.module.wxapi.WXEntryActivity;
import com.teltevex.talentservice.testing.AppTestBase;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AccountRoutes;
import stubs.server.Sessions;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat login; an unbound WeChat account binds a phone first. */
public class WeChatLoginTest extends AppTestBase {

    /**
     * WeChat's answer to the app's SendAuth request, as the WeChat app gives it: the user agreed,
     * here is the code, in an intent to &lt;app package&gt;.wxapi.WXEntryActivity built by the
     * SDK's own channel class.
     */
    private static WXEntryActivity answerAuth(String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "none";
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields into the bundle the entry screen will read.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");

        // Wraps the application context but reports WeChat's package, so the SDK sends the answer
        // as if from the WeChat app.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // The SDK starts an activity; Robolectric records the intent instead of launching it, so
        // it is read from the application's shadow below.
        MMessageActV2.send(weChat, args);

        Intent intent = shadowOf(app).getNextStartedActivity();
        // The intent names <package>.wxapi.WXEntryActivity as its class.
        assertEquals(app.getPackageName() + ".wxapi.WXEntryActivity", intent.getComponent().getClassName());
        // Resolving through the package manager shows that the manifest maps that name to an alias
        // whose targetActivity is WXEntryActivity.
        ActivityInfo entry = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        assertEquals(WXEntryActivity.class.getName(), entry.targetActivity);
        // Building with this intent hands the response bundle to the entry screen's creation.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void unboundWeChatBindsPhoneThenLogsIn() {
        JsonObject user = user("13900000011", "secret1");
        company(user, "丁家政");
        // Marks WeChat as installed, so the login tap does not stop at the not-installed toast
        // checked below.
        weChatInstalled();

        NewLoginActivity login = launch(NewLoginActivity.class);
        tap(login.findViewById(R.id.iv_check));
        tap(login.findViewById(R.id.iv_we_chat_login));
        assertNotEquals("您还没有安装微信", toast());

        // issueWxCode makes the stub server accept this code for the open id wx-open-11, and the
        // entry screen finishes once it has passed the code on.
        WXEntryActivity entry = answerAuth(AccountRoutes.issueWxCode(server, "wx-open-11"));
        assertTrue(entry.isFinishing());
        // settle lets the login's code exchange finish before the bind screen is followed.
        settle();

        // not bound yet: bind a phone with an SMS code
        NewRegisterActivity bind = follow(login, NewRegisterActivity.class);
        // The unbound account lands on the register screen, where only phone, code and agreement
        // are filled.
        type(bind.findViewById(R.id.tv_phone_num), "13900000011");
        tap(bind.findViewById(R.id.tv_send_verification_code));
        type(bind.findViewById(R.id.tv_verification_code), Sessions.lastCode(server, "13900000011"));
        tap(bind.findViewById(R.id.iv_check));
        tap(bind.findViewById(R.id.btn_register));

        started(bind, MainActivity.class);
        // Binding stored the open id on the existing user row for that phone.
        assertEquals("wx-open-11", Store.str(server.store.byId("users", Store.str(user, "id")), "wxOpenId"));
        assertEquals(Store.str(user, "id"), Store.str(server.store.byId("tokens", prefs("token")), "userId"));
    }
}
