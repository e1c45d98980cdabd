/*
 * Tests personal settings reached from the Mine tab, checking that each change reaches the
 * server's user row, the app config and the Mine tab itself. The head image goes through the
 * picker and an upload. The nickname goes through a dialog that refuses empty input. The password
 * is changed with a texted code, after which the app logs out and only the new password logs in.
 */
package com.teltevex.talentservice.mine;

import android.view.View;
import android.widget.EditText;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.kotlin.login.NewLoginActivity;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.module.mine.personalsetting.PersonalSettingActivity;
import com.teltevex.talentservice.module.mine.personalsetting.UpdatePwdActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.config.AppConfigManager;
import stubs.server.AccountRoutes;
import stubs.server.Sessions;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Personal settings (head image, nickname) and changing the password. */
public class ProfileTest extends MineTestBase {

    @Test
    public void headImageAndNicknameAreSavedAndMineShowsThem() throws Exception {
        adminOf(3);
        MainActivity main = openMine();
        tap(mineView(main, R.id.mPushSettingLl));
        PersonalSettingActivity settings = follow(main, PersonalSettingActivity.class);

        // The picked file's name must reappear at the end of the uploaded URL.
        File photo = image("head");
        tapPicker(settings.findViewById(R.id.head_img_rl));
        pick(photo);
        // The stored URL must lie under the server's files path and end with the file name, so the
        // upload keeps the name.
        String url = Store.str(server.store.byId("users", Store.str(user, "id")), "headImage");
        assertTrue(url, url.startsWith(server.baseUrl() + "files/") && url.endsWith(photo.getName()));
        // the Mine tab reloaded the user, whose head image it shows
        assertEquals(url, AppConfigManager.getInstance().getUserInfo().getHeadImage());

        tap(settings.findViewById(R.id.nickname_rl));
        View dialog = popup();
        ((EditText) dialog.findViewById(R.id.edt)).setText("");
        tap(dialog.findViewById(R.id.yes));
        assertEquals("没有填写对外称呼", toast());
        ((EditText) dialog.findViewById(R.id.edt)).setText("小王");
        tap(dialog.findViewById(R.id.yes));
        assertText("小王", settings.findViewById(R.id.external_address));
        assertEquals("小王", Store.str(server.store.byId("users", Store.str(user, "id")), "nickname"));
        // The Mine tab, still behind the settings screen, shows the new nickname without being
        // reopened.
        assertText("小王", mineView(main, R.id.mNameTv));
    }

    @Test
    public void newPasswordWithTheTextedCodeLogsOutAndThenLogsIn() {
        adminOf(3);
        String phone = Store.str(user, "phone");
        MainActivity main = openMine();
        tap(mineView(main, R.id.mPushSettingLl));
        PersonalSettingActivity settings = follow(main, PersonalSettingActivity.class);
        tap(settings.findViewById(R.id.pwd_rl));
        UpdatePwdActivity screen = follow(settings, UpdatePwdActivity.class);
        assertText(phone, screen.findViewById(R.id.phone_tv));
        // Finish starts disabled, before a code is sent or anything is typed.
        assertFalse(screen.findViewById(R.id.bt_finish).isEnabled());

        tap(screen.findViewById(R.id.tv_send_verify));
        // The code is read from the server's record of what it texted to this phone.
        String code = Sessions.lastCode(server, phone);
        // the code and the password are checked before anything is sent
        type(screen.findViewById(R.id.enter_verify_code_et), code.substring(1));
        type(screen.findViewById(R.id.enter_new_pwd_et), "newpass8");
        tap(screen.findViewById(R.id.bt_finish));
        assertEquals("验证码位数不对", toast());
        type(screen.findViewById(R.id.enter_verify_code_et), code);
        // "short12" has seven characters, one under the eight the screen requires.
        type(screen.findViewById(R.id.enter_new_pwd_et), "short12");
        tap(screen.findViewById(R.id.bt_finish));
        assertEquals("密码不能小于8位", toast());
        // The stored password is still the md5 of the old one, so neither refused attempt reached
        // the server.
        assertEquals(AccountRoutes.md5(PASSWORD), Store.str(server.store.byId("users", Store.str(user, "id")), "password"));

        type(screen.findViewById(R.id.enter_new_pwd_et), "newpass88");
        tap(screen.findViewById(R.id.bt_finish));
        assertTrue(screen.isFinishing());
        // The token is cleared (null or empty) and the login screen is started from the
        // application context.
        assertTrue(prefs("token") == null || prefs("token").isEmpty());
        started(RuntimeEnvironment.getApplication(), NewLoginActivity.class);

        NewLoginActivity login = launch(NewLoginActivity.class);
        tap(login.findViewById(R.id.iv_check));
        submitLogin(login, phone, PASSWORD);
        // The old password is now refused by the server.
        assertEquals("密码错误", toast());
        submitLogin(login, phone, "newpass88");
        started(login, MainActivity.class);
    }
}
