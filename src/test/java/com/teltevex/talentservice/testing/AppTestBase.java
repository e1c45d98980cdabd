package com.teltevex.talentservice.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.tools.DoubleUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.kotlin.login.NewLoginActivity;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.module.splash.activity.SplashActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.config.AppConfigManager;
import app.data.AppPreferences;
import app.net.HttpClient;
import app.update.data.PrefsHelper;
import app.util.ClickThrottle;
import stubs.server.AccountRoutes;
import stubs.server.ApiServer;
import stubs.server.Sessions;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: Robolectric is the device, and one stubs/ API server runs in-process
 * for the JVM. The app finds it through its own setting (the system property talent.api.url, read
 * by MyApplication.onCreate), which the runner sets before the Application starts.
 *
 * What the tests share: the records a test stores on the server (users, a company signed in as
 * the login screen leaves it, housekeepers, customers), the way into the app and from screen to
 * screen, and a person's gestures (taps, typing, wheel pickers, gallery picks) and what they see.
 */
@Config(shadows = DeviceLikeBitmap.class)
@RunWith(AppTestBase.Runner.class)
public abstract class AppTestBase {
    /** The API stand-in: seed and check its state through server.store. */
    protected static ApiServer server;
    /** The password of the users the tests store. */
    protected static final String PASSWORD = "secret88";

    /**
     * After {@link #signIn()}: the signed-in user, their company (organ is its id, as the app's
     * "organ" header names it), its branch, the user's staff record there, and the session token.
     */
    protected JsonObject user;
    protected JsonObject company;
    protected JsonObject branch;
    protected JsonObject staff;
    protected String organ;
    protected String token;
    private int customers;

    /** The screens the test opened, to be closed after it. */
    private static final Map<Activity, ActivityController<?>> SCREENS = new LinkedHashMap<>();

    public static synchronized void startServer() throws IOException {
        if (server == null) {
            server = ApiServer.shared();
            System.setProperty("talent.api.url", server.baseUrl());
        }
    }

    /**
     * Each test starts as a new process on a new install would: an empty server, no saved
     * preferences (nor the update check's), nothing in AppConfigManager's memory, and no click
     * blocked by a static left over from the test before (ClickThrottle's last tap, while the
     * clock starts anew; ButterKnife's debounce flag, whose re-enabling post the last test's
     * looper dropped; the picture picker's last open). A subclass's own @Before runs after this one.
     */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        synchronized (server.store) {
            server.store.reset();
        }
        AppPreferences.getInstance().prefs().edit().clear().commit();
        PrefsHelper.instance = null;
        AppConfigManager fresh = new AppConfigManager();
        for (Field field : AppConfigManager.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                field.set(AppConfigManager.getInstance(), field.get(fresh));
            }
        }
        Field lastClick = ClickThrottle.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        Field lastPick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastPick.setAccessible(true);
        lastPick.setLong(null, 0);
        SCREENS.clear();
    }

    /** Lets the requests finish, then closes the screens the test opened, last first, as leaving the app would. */
    @After
    public void leave() {
        settle();
        List<ActivityController<?>> open = new ArrayList<>(SCREENS.values());
        for (int i = open.size() - 1; i >= 0; i--) {
            open.get(i).pause().stop().destroy();
        }
        SCREENS.clear();
    }

    // ---- records on the server ----

    /** A user that signs in with this phone and password, named 管理员 and the phone's last four digits. */
    protected static JsonObject user(String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", AccountRoutes.md5(password));
        user.addProperty("name", "管理员" + phone.substring(7));
        synchronized (server.store) {
            return server.store.save("users", user);
        }
    }

    /**
     * A company whose qualification was approved (status 3, its application approved), with its
     * first branch (the name and 总店) and the user as its admin; returns the branch.
     */
    protected static JsonObject company(JsonObject admin, String name) {
        synchronized (server.store) {
            JsonObject company = new JsonObject();
            company.addProperty("companyName", name);
            company.addProperty("userName", Store.str(admin, "name"));
            company.addProperty("phone", Store.str(admin, "phone"));
            server.store.save("companies", company);
            review(company, 3);
            JsonObject branch = new JsonObject();
            branch.addProperty("companyId", Store.str(company, "id"));
            branch.addProperty("name", name + "总店");
            server.store.save("branches", branch);
            JsonObject staff = new JsonObject();
            staff.addProperty("userId", Store.str(admin, "id"));
            staff.addProperty("companyId", Store.str(company, "id"));
            staff.addProperty("name", Store.str(admin, "name"));
            staff.addProperty("phone", Store.str(admin, "phone"));
            staff.addProperty("admin", true);
            staff.add("branchIds", new JsonArray());
            staff.addProperty("status", 1);
            server.store.save("staff", staff);
            return branch;
        }
    }

    /**
     * Sets the company's status (0 未认证, 1 认证中, 2 认证失败, 3 认证成功) and application
     * records as the review leaves them: none, applied, then rejected or approved.
     */
    protected static void review(JsonObject company, int status) {
        JsonArray records = new JsonArray();
        for (int apply : new int[][]{{}, {0}, {0, 2}, {0, 1}}[status]) {
            JsonObject record = new JsonObject();
            record.addProperty("status", apply);
            record.addProperty("createTime", "2024-05-06 10:20:30");
            records.add(record);
        }
        synchronized (server.store) {
            company.addProperty("status", status);
            company.add("dtoList", records);
        }
    }

    /**
     * The admin of a new company with one branch, signed in as the login screen leaves it: a
     * token, the phone, and the company and branch chosen (AppPreferences); sets the fields above.
     */
    protected void signIn() {
        synchronized (server.store) {
            String phone = "139" + String.format("%08d", Long.parseLong(server.store.nextId()));
            user = user(phone, PASSWORD);
            branch = company(user, "家政公司" + phone.substring(7));
            organ = Store.str(branch, "companyId");
            company = server.store.byId("companies", organ);
            staff = server.store.first("staff", s -> organ.equals(Store.str(s, "companyId")));
            token = Sessions.signIn(server, user);
        }
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.putString("token", token);
        prefs.putString("user_phone", Store.str(user, "phone"));
        prefs.put("actor", Store.str(staff, "id"));
        prefs.put("organ", organ);
        prefs.putString("organ_name", Store.str(branch, "name"));
        prefs.put("organ_branch", Store.str(branch, "id"));
        prefs.put("organ_channel", "1");
    }

    /** A customer of the company with this follow status (1 待跟进), updated after the ones stored before it. */
    protected JsonObject customer(String name, String phone, int status) {
        JsonObject row = new JsonObject();
        row.addProperty("companyId", organ);
        row.addProperty("name", name);
        row.addProperty("phone", phone);
        row.addProperty("status", status);
        row.addProperty("source", 3);
        row.addProperty("workType", "1");
        row.addProperty("addressCode", 110101);
        row.addProperty("creatorName", "店长");
        row.addProperty("createTime", "2024-01-01 10:00:00");
        row.addProperty("updateTime", String.format("2024-01-01 10:%02d:%02d", customers / 60, customers % 60));
        row.addProperty("updateUserPassName", "店长");
        customers++;
        synchronized (server.store) {
            return server.store.save("customers", row);
        }
    }

    /** A housekeeper of the company (待岗, of these work types), as the add wizard saves one. */
    protected JsonObject housekeeper(String name, String phone, String idCard, String workType) {
        JsonObject row = new JsonObject();
        row.addProperty("companyId", organ);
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

    /** A housekeeper of the company, a 保姆 (work type 1). */
    protected JsonObject housekeeper(String name, String phone, String idCard) {
        return housekeeper(name, phone, idCard, "1");
    }

    /** The stored rows of the table whose key has this value. */
    protected static List<JsonObject> rows(String table, String key, String value) {
        synchronized (server.store) {
            return new ArrayList<>(server.store.find(table, r -> value.equals(Store.str(r, key))));
        }
    }

    /** A published Android version with this note; its apk (these bytes) is served by the server. */
    protected static JsonObject publish(String innerVersion, String memo, byte[] apk) throws IOException {
        Files.write(new File(server.filesDir, "talent-" + innerVersion + ".apk").toPath(), apk);
        JsonObject version = new JsonObject();
        version.addProperty("platform", "1");
        version.addProperty("innerVersion", innerVersion);
        version.addProperty("outerVersion", innerVersion);
        version.addProperty("isForce", 0);
        version.addProperty("memo", memo);
        version.addProperty("url", "https://api.example/files/talent-" + innerVersion + ".apk");
        version.addProperty("status", 1);
        synchronized (server.store) {
            return server.store.save("versions", version);
        }
    }

    protected static String prefs(String key) {
        return AppPreferences.getInstance().getString(key);
    }

    // ---- screens ----

    /**
     * Starts the app as the launcher does and follows SplashActivity to the screen it opens:
     * MainActivity with a saved sign-in, NewLoginActivity without.
     */
    protected static <T extends Activity> T launch(Class<T> screen) {
        Activity splash = build(SplashActivity.class, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return follow(splash, screen);
    }

    /** Starts the app signed in and opens the main screen's tab behind this bottom button. */
    protected static MainActivity openMain(int tab) {
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(tab));
        return main;
    }

    /** A plain screen to start other screens from, as their callers would. */
    protected static Activity host() {
        return build(Activity.class, null);
    }

    /** Opens the screen as its caller in the app does: {@code start} is the caller's call (e.g. X::start). */
    protected static <T extends Activity> T show(Class<T> screen, Consumer<Activity> start) {
        Activity caller = host();
        start.accept(caller);
        return follow(caller, screen);
    }

    /** Opens the activity that {@code from} started last, as Android would, and lets its requests run. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        return build(type, started(from, type));
    }

    private static <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        SCREENS.put(controller.get(), controller);
        settle();
        return controller.get();
    }

    /** The intent of the activity that {@code from} (a screen, or the app) started last, which must be of this type. */
    protected static Intent started(ContextWrapper from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Hands the result the picking screen finished with back to the screen that started it for a result. */
    protected static void returnResult(Activity picker, Activity caller) {
        assertTrue(picker.isFinishing());
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(caller).getNextStartedActivityForResult();
            assertNotNull("nothing started for a result", request);
        } while (request.intent.getComponent() == null
                || !picker.getClass().getName().equals(request.intent.getComponent().getClassName()));
        shadowOf(caller).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The screen comes to the front again, after the one it opened has closed, as Android does it. */
    protected static void back(Activity screen) {
        SCREENS.get(screen).pause().stop().restart().start().resume();
        settle();
    }

    // ---- a person's gestures ----

    /**
     * Taps the view as a person would, and lets what the tap started run: one tap at a time
     * (ButterKnife's debouncing listener takes the next tap after the main looper ran,
     * ClickThrottle after a second), and the requests it sent answered.
     */
    protected static void tap(View view) {
        assertNotNull(view);
        ShadowLooper.idleMainLooper();
        assertTrue("not clickable: " + view, view.performClick());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
    }

    /**
     * Taps each entry {view id, the screen it opens, a part of the web address it hands over or
     * null} inside the root view, and checks what the tap opened from the screen.
     */
    protected static void assertEntriesOpen(Activity screen, View root, Object[][] entries) {
        for (Object[] entry : entries) {
            tap(root.findViewById((Integer) entry[0]));
            String url = started(screen, (Class<?>) entry[1]).getStringExtra("webUrl");
            assertTrue(url, entry[2] == null || url.contains((String) entry[2]));
        }
    }

    /** Taps a view that opens the picture picker (which refuses a second open within 0.8 s). */
    protected static void tapPicker(View view) throws InterruptedException {
        Thread.sleep(850);
        tap(view);
    }

    /** Types into the view, or the first text field inside it. */
    protected static void type(View view, String text) {
        EditText field = first(view, EditText.class);
        field.requestFocus();
        field.setText(text);
    }

    /** Types phone and password on the login screen and taps 登录. */
    protected static void submitLogin(NewLoginActivity login, String phone, String password) {
        type(login.findViewById(R.id.et_pwd_login_account), phone);
        type(login.findViewById(R.id.et_pwd_login_code), password);
        tap(login.findViewById(R.id.bt_login));
    }

    /** Taps the field of the activity that opens a wheel picker and picks these values (see below). */
    protected static void pickFrom(Activity activity, int field, int... values) {
        tap(activity.findViewById(field));
        pick(activity, values);
    }

    /**
     * Turns the wheels of the picker now shown over the activity to these values (for a date:
     * year, month from 1, day; for options: the indexes) and taps its confirm button.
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
        View submit = overlay.findViewById(R.id.submit);
        tap(submit != null ? submit : overlay.findViewById(R.id.btnSubmit));
    }

    /** The gallery's answer to the picture picker opened last: these files, as PictureSelector returns them. */
    protected static void pick(File... files) {
        List<LocalMedia> result = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setCompressPath(file.getPath());
            media.setCompressed(true);
            media.setFileName(file.getName());
            media.setMimeType(file.getName().endsWith(".mp4") ? "video/mp4" : "image/png");
            result.add(media);
        }
        PictureSelectionConfig.listener.onResult(result);
        settle();
    }

    /** An image file on the phone: a PNG header, then the name. */
    protected static File image(String name) throws IOException {
        return file(name + ".png", ("\u0089PNG\r\n\u001a\n" + name).getBytes("ISO-8859-1"));
    }

    /** A file on the phone with this name and content. */
    protected static File file(String name, byte[] content) throws IOException {
        File dir = Files.createTempDirectory("picked").toFile();
        File file = new File(dir, name);
        Files.write(file.toPath(), content);
        return file;
    }

    // ---- what the screen shows ----

    /** The row of the list at the position, laid out on a phone screen. */
    protected static View row(RecyclerView list, int position) {
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** A view of the row of the list at the position. */
    protected static View row(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    /** Measures and lays the view out on a phone screen (1080 x 1920). */
    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The view itself or the first view inside it of this type. */
    protected static <V extends View> V first(View view, Class<V> type) {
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

    /** The text the TextView shows. */
    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the TextView with this id inside the parent. */
    protected static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The content of the popup window shown last (the app's confirmations, prompts and menus are popups). */
    protected static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window != null && window.isShowing());
        return window.getContentView();
    }

    /** Taps 确认 in the confirmation shown last. */
    protected static void confirm() {
        tap(popup().findViewById(R.id.yes));
    }

    // ---- WeChat, an outside app that cannot be had here ----

    /** WeChat "installed" as the package com.tencent.mm, so the SDK hands requests to it. */
    protected static void weChatInstalled() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature("0badc0de")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The share request the SDK handed to WeChat (it sends from a thread of its own). */
    protected static SendMessageToWX.Req sentToWeChat() {
        Intent[] sent = new Intent[1];
        waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName())) {
                    sent[0] = next;
                }
            }
            return sent[0] != null;
        });
        Bundle extras = sent[0].getExtras();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(extras);
        return req;
    }

    // ---- waiting ----

    /** Idles the main looper, where HttpClient delivers results, until the condition holds (10 s at most). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until no request is running and their results have been delivered. */
    protected static void waitForRequests() {
        waitUntil(() -> HttpClient.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the requests have been answered, and those that their answers sent in turn. */
    protected static void settle() {
        do {
            waitForRequests();
        } while (HttpClient.getInstance().getClient().dispatcher().runningCallsCount()
                + HttpClient.getInstance().getClient().dispatcher().queuedCallsCount() > 0);
    }

    /** Starts the server inside the test's sandbox before Robolectric creates the Application. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        /** The server and Gson come from the plain class path, so every sandbox shares one server. */
        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("stubs.server.")
                    .doNotAcquirePackage("com.google.gson.")
                    .build();
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            sandbox.bootstrappedClass(AppTestBase.class).getMethod("startServer").invoke(null);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }
}
