/*
 * Drives the forgotten-password flow from the login screen against the stub server and checks both
 * outcomes. The reset helper taps the forget link and follows to the reset screen. It then asks
 * for a code for the phone, reads back the code the server issued, types either that code or a
 * different one, and submits. One test checks that after a right code the old password is refused
 * and the new one opens the main screen. The other checks that after a wrong code the stored
 * password hash is unchanged.
 */
package com.teltevex.talentservice.account;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.forgetpwd.ForgetPwdActivity;
import com.teltevex.talentservice.module.kotlin.login.NewLoginActivity;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.testing.AppTestBase;

import org.junit.Test;

import stubs.server.AccountRoutes;
import stubs.server.Sessions;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgotten password, from the login screen. */
public class ForgetPasswordTest extends AppTestBase {

    private ForgetPwdActivity reset(NewLoginActivity login, String phone, boolean rightCode, String password) {
        tap(login.findViewById(R.id.tv_forget_pwd));
        ForgetPwdActivity forget = follow(login, ForgetPwdActivity.class);
        type(forget.findViewById(R.id.et_enter_phone_num), phone);
        tap(forget.findViewById(R.id.bt_send_verify));
        // The code only exists on the stub server once the send tap above has gone through, so
        // this read must come after it.
        String code = Sessions.lastCode(server, phone);
        // A wrong code is made by adding one modulo 1000000 and zero-padding to six digits, e.g.
        // "012345" gives "012346" and "999999" gives "000000", so it always differs from the
        // issued code but keeps its six-digit shape.
        type(forget.findViewById(R.id.et_enter_verify_code), rightCode ? code : String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        type(forget.findViewById(R.id.et_enter_new_pwd), password);
        // Asserting the finish button is enabled here means a later failure can't come from a
        // disabled button after the form was filled.
        assertTrue(forget.findViewById(R.id.bt_finish).isEnabled());
        tap(forget.findViewById(R.id.bt_finish));
        return forget;
    }

    @Test
    public void newPasswordLogsInAndOldOneNoLonger() {
        company(user("13900000021", "oldpass1"), "戊家政");
        NewLoginActivity login = launch(NewLoginActivity.class);

        ForgetPwdActivity forget = reset(login, "13900000021", true, "newpass1");
        assertEquals("重置成功,请重新登录", toast());
        assertTrue(forget.isFinishing());

        // Ticks the agreement box; the login tests show that a login without it stops at the
        // agreement prompt.
        tap(login.findViewById(R.id.iv_check));
        submitLogin(login, "13900000021", "oldpass1");
        assertEquals("密码错误", toast());
        // The refused login must not start any screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        submitLogin(login, "13900000021", "newpass1");
        started(login, MainActivity.class);
    }

    @Test
    public void wrongCodeKeepsThePassword() {
        user("13900000022", "oldpass2");
        ForgetPwdActivity forget = reset(launch(NewLoginActivity.class), "13900000022", false, "newpass2");
        assertEquals("验证码错误", toast());
        assertFalse(forget.isFinishing());
        // The server keeps the MD5 of the password, so comparing it with the hash of the old
        // password proves the reset did not write the new one.
        assertEquals(AccountRoutes.md5("oldpass2"),
                Store.str(AccountRoutes.userByPhone(server.store, "13900000022"), "password"));
    }
}
