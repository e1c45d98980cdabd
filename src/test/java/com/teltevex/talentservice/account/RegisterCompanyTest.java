/*
 * Checks company registration opened from the login screen. The successful test fills the form
 * with a code read from the stub server, picks the store address and registers. It then pulls the
 * password from the SMS the server sent and logs in with it. The other test submits after each
 * field in turn, checks each local message, and ends by showing that the server refuses a code it
 * never sent and stores no company. openRegister, pickStoreAddress and storeAddress serve both
 * tests.
 */
package com.teltevex.talentservice.account;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;
import com.teltevex.talentservice.module.kotlin.login.NewLoginActivity;
import com.teltevex.talentservice.module.kotlin.register.NewRegisterActivity;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.testing.AppTestBase;

import org.junit.Test;

import java.lang.reflect.Field;

import app.picker.AreaPicker;
import stubs.server.AccountRoutes;
import stubs.server.Sessions;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Company registration from the login screen; the new account then logs in. */
public class RegisterCompanyTest extends AppTestBase {

    private static NewRegisterActivity openRegister(NewLoginActivity login) {
        tap(login.findViewById(R.id.tv_company_register));
        return follow(login, NewRegisterActivity.class);
    }

    /** Picks the first province, city and district in the store-address picker. */
    private static void pickStoreAddress(NewRegisterActivity register) throws Exception {
        // The picker is a private field of the register screen, so it is read by reflection, and
        // setAccessible is needed before get.
        Field field = NewRegisterActivity.class.getDeclaredField("addressPicker");
        field.setAccessible(true);
        AreaPicker picker = (AreaPicker) field.get(register);
        // Waits for the picker's area data to load; opening it earlier would leave nothing to
        // confirm.
        waitUntil(() -> picker.loaded);
        tap(register.findViewById(R.id.tv_store_location));
        // Confirms the picker's default selection without scrolling, which gives the first
        // province, city and district.
        tap(register.findViewById(R.id.btnSubmit));
    }

    private static String storeAddress(NewRegisterActivity register) {
        // Reads the text the address row shows, not the value sent to the server.
        return ((AutoAddCustomerItemView) register.findViewById(R.id.tv_store_location)).getTvContent();
    }

    @Test
    public void registeredCompanyLogsInWithTheTextedPassword() throws Exception {
        NewLoginActivity login = launch(NewLoginActivity.class);
        NewRegisterActivity register = openRegister(login);
        type(register.findViewById(R.id.tv_phone_num), "13900000041");
        tap(register.findViewById(R.id.tv_send_verification_code));
        type(register.findViewById(R.id.tv_verification_code), Sessions.lastCode(server, "13900000041"));
        type(register.findViewById(R.id.tv_administrators_name), "王经理");
        type(register.findViewById(R.id.tv_company_name), "庚家政服务有限公司");
        pickStoreAddress(register);
        // The first entries show as 北京市东城区 on screen, while the server receives the area code
        // 110101, checked below.
        assertEquals("北京市东城区", storeAddress(register));
        tap(register.findViewById(R.id.iv_check));
        tap(register.findViewById(R.id.btn_register));

        assertEquals("注册成功，请登录", toast());
        assertTrue(register.isFinishing());
        // The new company is found by the phone it was registered with.
        JsonObject company = server.store.first("companies", c -> "13900000041".equals(Store.str(c, "phone")));
        assertEquals("庚家政服务有限公司", Store.str(company, "companyName"));
        assertEquals("110101", Store.str(company, "storeAddress"));

        // The regex drops the leading non-digits and keeps the first six digits, e.g.
        // "密码123456，请登录" becomes "123456"; without a match the SMS text is left as is.
        String password = AccountRoutes.lastSms(server, "13900000041").replaceAll("^\\D*(\\d{6}).*$", "$1");
        // The agreement must be ticked on the login screen too before the login is sent.
        tap(login.findViewById(R.id.iv_check));
        submitLogin(login, "13900000041", password);
        started(login, MainActivity.class);
        // After login, organ holds the id of the company just registered.
        assertEquals(Store.str(company, "id"), prefs("organ"));
    }

    @Test
    public void formRulesComeBeforeTheServerWhichChecksTheCode() throws Exception {
        NewRegisterActivity register = openRegister(launch(NewLoginActivity.class));
        tap(register.findViewById(R.id.btn_register));
        assertEquals("手机号不能为空", toast());
        // A ten-digit phone fails the format check.
        type(register.findViewById(R.id.tv_phone_num), "1390000004");
        tap(register.findViewById(R.id.btn_register));
        assertEquals("请输入正确的手机号", toast());
        type(register.findViewById(R.id.tv_phone_num), "13900000042");
        // A three-digit code fails locally with a message ending in 请重新输入; "123456" passes that
        // local check, so later refusals come from other fields.
        type(register.findViewById(R.id.tv_verification_code), "123");
        tap(register.findViewById(R.id.btn_register));
        assertEquals("验证码错误，请重新输入", toast());
        type(register.findViewById(R.id.tv_verification_code), "123456");
        tap(register.findViewById(R.id.btn_register));
        assertEquals("管理员姓名不能为空", toast());
        type(register.findViewById(R.id.tv_administrators_name), "李经理");
        tap(register.findViewById(R.id.btn_register));
        assertEquals("公司全称不能为空", toast());
        type(register.findViewById(R.id.tv_company_name), "辛家政");
        tap(register.findViewById(R.id.btn_register));
        assertEquals("门店地址不能为空", toast());
        pickStoreAddress(register);
        tap(register.findViewById(R.id.btn_register));
        // The agreement is the last local check; after ticking it the form is sent.
        assertEquals("请阅读并勾选服务协议", toast());

        // no code was sent to this phone: the server refuses
        tap(register.findViewById(R.id.iv_check));
        // Every local rule now passes, so the request reaches the server, which refuses because no
        // code was sent to this phone; its message lacks the local suffix.
        tap(register.findViewById(R.id.btn_register));
        assertEquals("验证码错误", toast());
        assertFalse(register.isFinishing());
        // The refusal left no company stored for the phone.
        assertNull(server.store.first("companies", c -> "13900000042".equals(Store.str(c, "phone"))));
    }
}
