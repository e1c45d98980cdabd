/*
 * Starts screens directly with Robolectric.buildActivity instead of through the app's navigation,
 * and checks each still works against the stub server. The older login signs in and stores the
 * branch name. The older register form checks the store address before moving to its second page,
 * and checks the licence after the agreement is ticked. The activation page shows a masked phone
 * and asks for the agreement, and starting the test page sends one request that the server stores.
 */
package com.teltevex.talentservice.account;

import android.view.View;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.kotlin.TestActivity;
import com.teltevex.talentservice.module.kotlin.activation.ActivationPhoneActivity;
import com.teltevex.talentservice.module.login.LoginActivity;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.module.register.RegisterActivity;
import com.teltevex.talentservice.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.server.Sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The screens that nothing in the app starts still work when started. */
public class OlderScreensTest extends AppTestBase {

    @Test
    public void olderLoginSignsIn() {
        company(user("13900000051", "secret1"), "壬家政");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.et_pwd_login_account), "13900000051");
        type(login.findViewById(R.id.et_pwd_login_code), "secret1");
        tap(login.findViewById(R.id.iv_check));
        tap(login.findViewById(R.id.bt_login));
        started(login, MainActivity.class);
        // The stored branch name is the company name followed by 总店, so company 壬家政 gives 壬家政总店.
        assertEquals("壬家政总店", prefs("organ_name"));
    }

    @Test
    public void olderRegisterChecksTheCodeBeforeTheLicenceStep() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register.findViewById(R.id.tv_company_name), "癸家政");
        type(register.findViewById(R.id.tv_administrators_name), "赵经理");
        type(register.findViewById(R.id.tv_phone_num), "13900000052");
        tap(register.findViewById(R.id.tv_send_verify));
        // The code is read from the stub server only after the send tap, because the server issues
        // it then.
        type(register.findViewById(R.id.tv_verification_code), Sessions.lastCode(server, "13900000052"));
        // On this screen iv_back moves the form forward; with no store address chosen it stops
        // with the address prompt.
        tap(register.findViewById(R.id.iv_back));
        assertEquals("门店地址不能为空", toast());
        // Waits for the area picker to finish loading so it has areas to offer when the location
        // row is tapped.
        waitUntil(() -> register.areaPicker.loaded);
        tap(register.findViewById(R.id.tv_store_location));
        // Confirms the picker's default selection, which fills the store address.
        tap(register.findViewById(R.id.btnSubmit));
        // With the address now set, the same tap reaches the second page.
        tap(register.findViewById(R.id.iv_back));
        assertEquals(View.VISIBLE, register.findViewById(R.id.layout_register_second).getVisibility());
        tap(register.findViewById(R.id.policy_check_image));
        tap(register.findViewById(R.id.btn_ok));
        // The licence check runs only after the agreement is ticked, so its message is the one
        // left.
        assertEquals("请上传营业执照", toast());
    }

    @Test
    public void activationAndTestPagesStart() {
        ActivationPhoneActivity activation = Robolectric.buildActivity(ActivationPhoneActivity.class).setup().get();
        // The status note shows the phone with its middle digits masked.
        assertTrue(text(activation.findViewById(R.id.tv_activation_status_note)).contains("130****0000"));
        tap(activation.findViewById(R.id.tv_activation));
        assertEquals("请阅读并勾选服务协议", toast());

        // Counts the stored "tests" rows first, so the check below shows that starting the page
        // added exactly one once settle lets its request finish.
        int sent = server.store.all("tests").size();
        Robolectric.buildActivity(TestActivity.class).setup();
        settle();
        assertEquals(sent + 1, server.store.all("tests").size());
    }
}
