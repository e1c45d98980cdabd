package com.teltevex.talentservice.home;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.module.splash.activity.SplashActivity;
import com.teltevex.talentservice.testing.AppTestBase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.config.AppConfigManager;
import app.data.AppPreferences;
import stubs.server.Sessions;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the home tests share: a signed-in staff member, the way in from the launcher, the company's records. */
public abstract class HomeTestBase extends AppTestBase {
    protected JsonObject user;
    protected JsonObject staff;
    protected String companyId;

    /** An admin of a company with one branch, signed in as the login screen leaves it. */
    @Before
    public void signedIn() {
        signIn(true, new JsonArray());
    }

    /** Replaces the sign-in by one of a staff member (admin or not) with these permissions. */
    protected void signIn(boolean admin, JsonArray permissions) {
        AppPreferences.getInstance().prefs().edit().clear().commit();
        AppConfigManager config = AppConfigManager.getInstance();
        config.companyStatus = null;
        config.userPermissions = null;
        synchronized (server.store) {
            String phone = "136" + String.format("%08d", Long.parseLong(server.store.nextId()));
            user = new JsonObject();
            user.addProperty("phone", phone);
            user.addProperty("name", "店员" + phone.substring(7));
            server.store.save("users", user);
            JsonObject company = new JsonObject();
            company.addProperty("companyName", "首页家政" + phone.substring(7));
            company.addProperty("status", 1);
            server.store.save("companies", company);
            companyId = Store.str(company, "id");
            JsonObject branch = new JsonObject();
            branch.addProperty("companyId", companyId);
            branch.addProperty("name", "首页家政总店");
            server.store.save("branches", branch);
            staff = new JsonObject();
            staff.addProperty("userId", Store.str(user, "id"));
            staff.addProperty("companyId", companyId);
            staff.addProperty("admin", admin);
            staff.add("branchIds", new JsonArray());
            staff.add("permissions", permissions);
            server.store.save("staff", staff);
            AppPreferences prefs = AppPreferences.getInstance();
            prefs.putString("token", Sessions.signIn(server, user));
            prefs.put("actor", Store.str(staff, "id"));
            prefs.put("organ", companyId);
            prefs.putString("organ_name", "首页家政总店");
            prefs.put("organ_branch", Store.str(branch, "id"));
            prefs.put("organ_channel", "1");
        }
    }

    /** Starts the app as the launcher does: with a saved sign-in the splash opens the main screen. */
    protected MainActivity openMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        MainActivity main = follow(splash, MainActivity.class);
        waitForRequests();
        waitForRequests();
        return main;
    }

    /** Opens the activity that {@code from} started last, as Android would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = started(from, type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitForRequests();
        return activity;
    }

    /** The intent of the activity that {@code from} started last; it must open {@code type}. */
    protected static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The one fragment of the main screen that is shown now. */
    protected static Fragment shownTab(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertEquals("two tabs shown at once", null, shown);
                shown = fragment;
            }
        }
        return shown;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A customer of the company with this follow status (1 待跟进), as the customer screens save it. */
    protected JsonObject customer(String name, int status, String updateTime) {
        JsonObject row = new JsonObject();
        row.addProperty("companyId", companyId);
        row.addProperty("name", name);
        row.addProperty("phone", "135" + String.format("%08d", Long.parseLong(server.store.nextId())));
        row.addProperty("status", status);
        row.addProperty("createTime", updateTime);
        row.addProperty("updateTime", updateTime);
        synchronized (server.store) {
            return server.store.save("customers", row);
        }
    }

    /** A message the platform sent to the signed-in user. */
    protected JsonObject message(String content, String sendTime, int readStatus) {
        JsonObject row = new JsonObject();
        row.addProperty("companyId", companyId);
        row.addProperty("userId", Store.str(user, "id"));
        row.addProperty("msgContent", content);
        row.addProperty("msgSendTime", sendTime);
        row.addProperty("readStatus", readStatus);
        synchronized (server.store) {
            return server.store.save("messages", row);
        }
    }
}
