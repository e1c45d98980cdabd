package com.teltevex.talentservice.account;

import android.content.Intent;
import android.widget.TextView;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.kotlin.login.NewLoginActivity;
import com.teltevex.talentservice.module.kotlin.setting.SettingActivity;
import com.teltevex.talentservice.module.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3, job 6: log out from the settings screen. */
public class SettingLogoutTest extends AccountTestBase {

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    @Test
    public void logoutClearsTheSignInAndTheNextStartShowsLogin() {
        company(user("13900000031", "secret1"), "己家政");
        NewLoginActivity login = openLogin();
        click(login.findViewById(R.id.iv_check));
        signIn(login, "13900000031", "secret1");
        settle();
        MainActivity main = follow(login, MainActivity.class);
        settle();
        click(main.findViewById(R.id.btn_mine));
        settle();
        click(main.findViewById(R.id.mSettingLl));
        SettingActivity settings = follow(main, SettingActivity.class);
        assertEquals("V1.0.0", ((TextView) settings.findViewById(R.id.tv_version_name)).getText().toString());
        click(settings.findViewById(R.id.tv_logout));

        assertTrue(empty(prefs("token")) && empty(prefs("organ")) && empty(prefs("organ_branch")));
        assertEquals("13900000031", prefs("user_phone"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        openLogin();
    }
}
