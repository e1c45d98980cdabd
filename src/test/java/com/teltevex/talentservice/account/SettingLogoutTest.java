/*
 * Signs in, opens settings from the main screen's mine tab and logs out. It then checks that the
 * main screen is finishing and that the token and company preferences are cleared while the phone
 * is kept. It also checks that the login screen is started and can be launched. The empty helper
 * treats null and "" alike, because a cleared preference may read as either.
 */
package com.teltevex.talentservice.account;

import android.content.Intent;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.kotlin.login.NewLoginActivity;
import com.teltevex.talentservice.module.kotlin.setting.SettingActivity;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Log out from the settings screen. */
public class SettingLogoutTest extends AppTestBase {

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    @Test
    public void logoutClearsTheSignInClosesTheMainScreenAndTheNextStartShowsLogin() {
        signIn();
        MainActivity main = openMain(R.id.btn_mine);
        tap(main.findViewById(R.id.mSettingLl));
        SettingActivity settings = follow(main, SettingActivity.class);
        // The settings screen shows the app version as V1.0.0.
        assertEquals("V1.0.0", text(settings.findViewById(R.id.tv_version_name)));
        tap(settings.findViewById(R.id.tv_logout));

        assertTrue(main.isFinishing());
        assertTrue(empty(prefs("token")) && empty(prefs("organ")) && empty(prefs("organ_branch")));
        // Logout clears the sign-in but leaves the user's phone in the preferences.
        assertEquals(Store.str(user, "phone"), prefs("user_phone"));
        // The login screen is started from the application context rather than from the main
        // screen.
        Intent next = started(RuntimeEnvironment.getApplication(), NewLoginActivity.class);
        launch(NewLoginActivity.class);
    }
}
