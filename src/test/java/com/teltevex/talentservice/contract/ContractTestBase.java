package com.teltevex.talentservice.contract;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.AddBaseInfoEnumsBean;
import com.teltevex.talentservice.bean.UserInfoBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;
import com.teltevex.talentservice.testing.AppTestBase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConfigManager;
import app.data.AppPreferences;
import stubs.server.Sessions;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the contract tests share: a signed-in staff member of a company with the option lists the
 * app loads at start, housekeepers and contracts on the server, and the gestures of a person
 * (typing, wheel pickers, results of a picking screen).
 */
public abstract class ContractTestBase extends AppTestBase {
    protected JsonObject user;
    protected JsonObject staff;
    protected String token;
    protected String organ;

    @Before
    public void signedIn() {
        AppPreferences.getInstance().prefs().edit().clear().commit();
        synchronized (server.store) {
            String phone = "137" + String.format("%08d", Long.parseLong(server.store.nextId()));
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
            token = Sessions.signIn(server, user);
            organ = Store.str(company, "id");
            AppPreferences prefs = AppPreferences.getInstance();
            prefs.putString("token", token);
            prefs.putString("organ", organ);
            prefs.putString("actor", Store.str(staff, "id"));
            prefs.putString("user_phone", phone);
        }
        // the option lists and user info MainActivity loads at start
        Gson gson = new Gson();
        AppConfigManager config = AppConfigManager.getInstance();
        config.setBaseInfoEnums(gson.fromJson(api("belreria-hr/v1/baseInfoEnums/getBaseInfoEnums", null), AddBaseInfoEnumsBean.class));
        config.setWorkTypes(gson.fromJson(api("belreria-hr/v1/workType/getWorkTypeList", null),
                new TypeToken<List<WorkTypeItemBean>>() { }.getType()));
        config.setUserInfo(gson.fromJson(api("usercenter/v1/user/getUserInfo", null), UserInfoBean.class));
    }

    /** Calls the server as the app does (token and organ headers) and returns the data, or fails. */
    protected String api(String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestProperty("token", token);
            c.setRequestProperty("organ", organ);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestMethod("POST");
                c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(bytes);
            }
            JsonObject answer = JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8)).getAsJsonObject();
            assertTrue(answer.toString(), answer.get("success").getAsBoolean());
            return answer.get("data").toString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A housekeeper of the company, as the housekeeper wizard would have saved it. */
    protected JsonObject housekeeper(String name, String phone, String idCard) {
        JsonObject row = new JsonObject();
        row.addProperty("companyId", organ);
        row.addProperty("createUserId", Store.str(staff, "userId"));
        row.addProperty("name", name);
        row.addProperty("phone", phone);
        row.addProperty("idCard", idCard);
        row.addProperty("gender", 2);
        row.addProperty("workType", "1");
        row.addProperty("workStatus", 1);
        row.addProperty("activateStatus", 0);
        row.addProperty("createTime", "2024-01-01 10:00:00");
        row.addProperty("updateTime", "2024-01-01 10:00:00");
        synchronized (server.store) {
            return server.store.save("belrerias", row);
        }
    }

    /** A monthly contract saved as the add screen sends it; returns the stored record. */
    protected JsonObject contract(String customer, String phone, JsonObject keeper, String start, String end) {
        JsonObject form = new JsonObject();
        form.addProperty("customerPhone", phone);
        form.addProperty("customerName", customer);
        form.addProperty("type", 1);
        form.addProperty("belreriaId", Long.parseLong(Store.str(keeper, "id")));
        form.addProperty("belreriaName", Store.str(keeper, "name"));
        form.addProperty("belreriaPhone", Store.str(keeper, "phone"));
        form.addProperty("customerServiceCharge", 3000);
        form.addProperty("contractWorkType", 0);
        form.addProperty("belreriaSalary", 6000);
        form.addProperty("workDays", 26);
        form.addProperty("startTime", start + " 00:00:00");
        form.addProperty("endTime", end + " 00:00:00");
        api("belreria-hr/v1/contract/save", form);
        synchronized (server.store) {
            List<JsonObject> rows = server.store.find("contracts", c -> organ.equals(Store.str(c, "companyId")));
            return rows.get(rows.size() - 1);
        }
    }

    /** Opens the detail of a stored contract as a list row does (the id as text, the uuid). */
    protected static ContractDetailActivity openDetail(JsonObject contract) {
        Activity list = host();
        ContractDetailActivity.start(list, Store.str(contract, "id"), Store.str(contract, "uuid"));
        return follow(list, ContractDetailActivity.class);
    }

    protected static List<JsonObject> rows(String table, String key, String value) {
        synchronized (server.store) {
            return new ArrayList<>(server.store.find(table, r -> value.equals(Store.str(r, key))));
        }
    }

    /** Starts the activity that {@code from} started last, as Android would, and lets it load. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        waitForRequests();
        return next;
    }

    /** A plain screen to start other screens from, as their callers would. */
    protected static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Hands the result the picking screen set back to the screen that started it for a result. */
    protected static void returnResult(Activity picker, Activity to) {
        assertTrue(picker.isFinishing());
        Intent request = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Taps the view as a person would, one tap at a time: ButterKnife's debouncing listener takes
     * a second tap only after the main looper has run.
     */
    protected static void tap(View view) {
        ShadowLooper.idleMainLooper();
        assertTrue("not clickable: " + view, view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Types into the view, or the first text field inside it. */
    protected static void type(View view, String text) {
        EditText field = firstOf(view, EditText.class);
        field.requestFocus();
        field.setText(text);
    }

    /**
     * Turns the wheels of the picker now shown over the activity to the given values (for a date:
     * year, month from 1, day; for options: the index) and taps its confirm button.
     */
    protected static void pick(Activity activity, int... values) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View overlay = content.getChildAt(content.getChildCount() - 1);
        List<NumberPicker> wheels = new ArrayList<>();
        collect(overlay, NumberPicker.class, wheels);
        int w = 0;
        boolean date = values.length == 3 && wheels.size() == 6;
        for (int i = 0; i < values.length; i++) {
            while (wheels.get(w).getVisibility() != View.VISIBLE) {
                w++;
            }
            wheels.get(w++).setValue(date && i == 1 ? values[i] - 1 : values[i]);
        }
        tap(overlay.findViewById(R.id.submit));
    }

    protected static <V extends View> V firstOf(View view, Class<V> type) {
        List<V> found = new ArrayList<>();
        collect(view, type, found);
        assertTrue("no " + type.getSimpleName() + " in " + view, !found.isEmpty());
        return found.get(0);
    }

    private static <V extends View> void collect(View view, Class<V> type, List<V> into) {
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
