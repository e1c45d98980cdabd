package com.teltevex.talentservice.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.kotlin.login.NewLoginActivity;
import com.teltevex.talentservice.module.splash.activity.SplashActivity;
import com.teltevex.talentservice.testing.AppTestBase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.data.AppPreferences;
import app.net.HttpClient;
import stubs.server.AccountRoutes;
import stubs.server.Store;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the account tests share: the way in from SplashActivity, typing, and server records. */
public abstract class AccountTestBase extends AppTestBase {

    @Before
    public void signedOut() {
        AppPreferences.getInstance().prefs().edit().clear().commit();
    }

    /** Starts the app as the launcher does, with no saved sign-in: the splash hands over to login. */
    protected NewLoginActivity openLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        NewLoginActivity login = follow(splash, NewLoginActivity.class);
        settle();
        return login;
    }

    /** Types phone and password on the login screen and taps 登录. */
    protected static void signIn(NewLoginActivity login, String phone, String password) {
        type(login.findViewById(R.id.et_pwd_login_account), phone);
        type(login.findViewById(R.id.et_pwd_login_code), password);
        click(login.findViewById(R.id.bt_login));
    }

    /** Waits until the requests have run, including those that their results start in turn. */
    protected static void settle() {
        do {
            waitForRequests();
        } while (HttpClient.getInstance().getClient().dispatcher().runningCallsCount()
                + HttpClient.getInstance().getClient().dispatcher().queuedCallsCount() > 0);
    }

    /** Opens the activity that {@code from} started last, as Android would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The class of the activity that {@code from} started last, or null. */
    protected static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Taps the view; ButterKnife's listeners take the next tap only after the main looper ran. */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types into the first text field inside the view, as a person would. */
    protected static void type(View view, String text) {
        EditText field = view instanceof EditText ? (EditText) view : firstEditText(view);
        field.requestFocus();
        field.setText(text);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String prefs(String key) {
        return AppPreferences.getInstance().getString(key);
    }

    // ---- records on the server, as an earlier registration would have left them ----

    /** A user that signs in with this phone and password. */
    protected static JsonObject user(String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", AccountRoutes.md5(password));
        user.addProperty("name", "管理员" + phone.substring(7));
        synchronized (server.store) {
            return server.store.save("users", user);
        }
    }

    /** A company with one branch, administered by the user; returns the branch. */
    protected static JsonObject company(JsonObject admin, String name) {
        synchronized (server.store) {
            JsonObject company = new JsonObject();
            company.addProperty("companyName", name);
            company.addProperty("userName", Store.str(admin, "name"));
            company.addProperty("phone", Store.str(admin, "phone"));
            company.addProperty("status", 3);
            company.add("dtoList", new JsonArray());
            server.store.save("companies", company);
            JsonObject branch = new JsonObject();
            branch.addProperty("companyId", Store.str(company, "id"));
            branch.addProperty("name", name + "总店");
            server.store.save("branches", branch);
            JsonObject staff = new JsonObject();
            staff.addProperty("userId", Store.str(admin, "id"));
            staff.addProperty("companyId", Store.str(company, "id"));
            staff.addProperty("admin", true);
            staff.add("branchIds", new JsonArray());
            server.store.save("staff", staff);
            return branch;
        }
    }
}
