package com.teltevex.talentservice.customer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.list.view.CustomerFragment;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.module.splash.activity.SplashActivity;
import com.teltevex.talentservice.testing.AppTestBase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.data.AppPreferences;
import app.net.HttpClient;
import stubs.server.Sessions;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the customer tests share: a signed-in staff member, customers on the server, the way in. */
public abstract class CustomerTestBase extends AppTestBase {
    /** The company of the signed-in staff member; customers() are saved into it. */
    protected String companyId;
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new LinkedHashMap<>();
    private int clock;

    @Before
    public void signedInStaff() {
        AppPreferences.getInstance().prefs().edit().clear().commit();
        CONTROLLERS.clear();
        synchronized (server.store) {
            JsonObject user = new JsonObject();
            user.addProperty("phone", "139" + (10000000 + server.store.all("users").size()));
            user.addProperty("name", "店长");
            server.store.save("users", user);
            JsonObject company = new JsonObject();
            company.addProperty("companyName", "客户家政");
            company.addProperty("status", 3);
            company.add("dtoList", new JsonArray());
            server.store.save("companies", company);
            companyId = Store.str(company, "id");
            JsonObject branch = new JsonObject();
            branch.addProperty("companyId", companyId);
            branch.addProperty("name", "总店");
            server.store.save("branches", branch);
            JsonObject staff = new JsonObject();
            staff.addProperty("userId", Store.str(user, "id"));
            staff.addProperty("companyId", companyId);
            staff.addProperty("name", "店长");
            staff.addProperty("admin", true);
            staff.add("branchIds", new JsonArray());
            server.store.save("staff", staff);
            AppPreferences.getInstance().putString("token", Sessions.signIn(server, user));
            AppPreferences.getInstance().putString("organ", companyId);
            AppPreferences.getInstance().putString("organ_branch", Store.str(branch, "id"));
            AppPreferences.getInstance().putString("user_phone", Store.str(user, "phone"));
        }
    }

    /** Closes the screens the test opened, last first, as leaving the app would. */
    @After
    public void closeScreens() {
        settle();
        List<ActivityController<?>> open = new ArrayList<>(CONTROLLERS.values());
        for (int i = open.size() - 1; i >= 0; i--) {
            open.get(i).pause().stop().destroy();
        }
    }

    /** A customer of the company with this follow status, updated after the ones made before it. */
    protected JsonObject customer(String name, String phone, int status) {
        JsonObject row = new JsonObject();
        row.addProperty("companyId", companyId);
        row.addProperty("name", name);
        row.addProperty("phone", phone);
        row.addProperty("status", status);
        row.addProperty("source", 3);
        row.addProperty("workType", "1");
        row.addProperty("addressCode", 110101);
        row.addProperty("creatorName", "店长");
        row.addProperty("createTime", "2024-01-01 10:00:00");
        row.addProperty("updateTime", String.format("2024-01-01 10:%02d:%02d", clock / 60, clock % 60));
        row.addProperty("updateUserPassName", "店长");
        clock++;
        synchronized (server.store) {
            return server.store.save("customers", row);
        }
    }

    /** A follow record of the customer, as an earlier follow-up would have left it. */
    protected void followRecord(JsonObject customer, Integer preStatus, int currentStatus, String mark) {
        JsonObject row = new JsonObject();
        row.addProperty("customerId", Store.str(customer, "id"));
        row.addProperty("customerName", Store.str(customer, "name"));
        row.addProperty("preStatus", preStatus);
        row.addProperty("currentStatus", currentStatus);
        row.addProperty("mark", mark);
        row.addProperty("updateTime", "2024-01-02 09:30:00");
        row.addProperty("updateUserName", "店长");
        synchronized (server.store) {
            server.store.save("followRecords", row);
        }
    }

    protected JsonObject stored(JsonObject customer) {
        return server.store.byId("customers", Store.str(customer, "id"));
    }

    /** Starts the app as the launcher does (signed in: splash, then main) and opens the customer tab. */
    protected CustomerFragment openCustomers() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        MainActivity main = follow(splash, MainActivity.class);
        settle();
        click(main.findViewById(R.id.btn_customer));
        settle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomerFragment && fragment.isVisible()) {
                return (CustomerFragment) fragment;
            }
        }
        throw new AssertionError("the customer tab shows no CustomerFragment");
    }

    /** Opens the activity that {@code from} started last, as Android would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        settle();
        return controller.get();
    }

    /** The screen below comes back to the front (the one on top has finished), as Android does it. */
    protected static void back(Activity activity) {
        CONTROLLERS.get(activity).pause().resume();
        settle();
    }

    /** The view of a list row, laid out as on a phone screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Waits until the requests have answered, and those their answers sent have answered too. */
    protected static void settle() {
        do {
            waitForRequests();
        } while (HttpClient.getInstance().getClient().dispatcher().runningCallsCount()
                + HttpClient.getInstance().getClient().dispatcher().queuedCallsCount() > 0);
    }

    /** Taps the view and lets the main thread run what the tap posted. */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls the list to its last row, as a person reading on would. */
    protected static void scrollToEnd(RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Types into the first text field inside the view, as a person would. */
    protected static void type(View view, String text) {
        EditText field = first(view, EditText.class);
        field.requestFocus();
        field.setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Turns the first wheel of the picker shown over the activity to this index and confirms. */
    protected static void pick(Activity activity, int index, int submitId) {
        View content = activity.findViewById(android.R.id.content);
        first(content, NumberPicker.class).setValue(index);
        click(last(content, submitId));
    }

    /** The last view with this id (a picker shown over the screen comes after the screen's views). */
    protected static View last(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found.get(found.size() - 1);
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    protected static <V extends View> V first(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
