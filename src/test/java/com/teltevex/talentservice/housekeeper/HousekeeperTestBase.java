package com.teltevex.talentservice.housekeeper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltevex.talentservice.testing.AppTestBase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.data.AppPreferences;
import stubs.server.Sessions;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the housekeeper tests share: a signed-in staff member of a company, and housekeeper records. */
public abstract class HousekeeperTestBase extends AppTestBase {
    /** The signed-in user and staff record. */
    protected JsonObject user;
    protected JsonObject staff;

    /** A company whose admin is signed in, as an earlier sign-in leaves the preferences. */
    @Before
    public void signedIn() {
        AppPreferences.getInstance().prefs().edit().clear().commit();
        synchronized (server.store) {
            String phone = "139" + String.format("%08d", Long.parseLong(server.store.nextId()));
            user = new JsonObject();
            user.addProperty("phone", phone);
            user.addProperty("name", "店长" + phone.substring(7));
            server.store.save("users", user);
            JsonObject company = new JsonObject();
            company.addProperty("companyName", "家政公司" + phone.substring(7));
            company.addProperty("status", 3);
            server.store.save("companies", company);
            staff = new JsonObject();
            staff.addProperty("userId", Store.str(user, "id"));
            staff.addProperty("companyId", Store.str(company, "id"));
            staff.addProperty("admin", true);
            staff.add("branchIds", new JsonArray());
            server.store.save("staff", staff);
            AppPreferences prefs = AppPreferences.getInstance();
            prefs.putString("token", Sessions.signIn(server, user));
            prefs.putString("organ", Store.str(company, "id"));
            prefs.putString("actor", Store.str(staff, "id"));
            prefs.putString("user_phone", phone);
        }
    }

    /** A housekeeper of the signed-in staff member's company, as the wizard would have saved it. */
    protected JsonObject housekeeper(String name, String phone, String idCard, String workType) {
        JsonObject row = new JsonObject();
        row.addProperty("companyId", Store.str(staff, "companyId"));
        row.addProperty("createUserId", Store.str(staff, "userId"));
        row.addProperty("name", name);
        row.addProperty("phone", phone);
        row.addProperty("idCard", idCard);
        row.addProperty("gender", 2);
        row.addProperty("workType", workType);
        row.addProperty("workStatus", 5);
        row.addProperty("activateStatus", 0);
        row.addProperty("createTime", "2024-01-01 10:00:00");
        row.addProperty("updateTime", "2024-01-01 10:00:00");
        synchronized (server.store) {
            return server.store.save("belrerias", row);
        }
    }

    /** Opens the activity that {@code from} started last, as Android would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        waitForRequests();
        return next;
    }

    /** Hands the result that {@code to} finished with back to {@code from}, which started it for a result. */
    protected static void returnResult(Activity from, Activity to) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(from).getNextStartedActivityForResult();
            assertNotNull("nothing started for a result", started);
        } while (!to.getClass().getName().equals(started.intent.getComponent() == null ? null : started.intent.getComponent().getClassName()));
        shadowOf(from).receiveResult(started.intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    /** Taps the view as a person would, letting a second pass before the next tap (taps are throttled). */
    protected static void click(View view) {
        assertNotNull(view);
        assertTrue("not clickable", view.performClick());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    protected static void type(View field, String text) {
        field.requestFocus();
        ((EditText) field).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
