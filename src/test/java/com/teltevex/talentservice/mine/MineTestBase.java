package com.teltevex.talentservice.mine;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.account.AccountTestBase;
import com.teltevex.talentservice.module.kotlin.login.NewLoginActivity;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.module.mine.MineFragment;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConfigManager;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the Mine tests share: an admin signed in through the login screen, the Mine tab, taps and picks. */
public abstract class MineTestBase extends AccountTestBase {
    protected static final String PASSWORD = "secret88";
    protected JsonObject admin;
    protected JsonObject branch;
    protected String companyId;

    @Before
    public void freshConfig() {
        AppConfigManager.getInstance().companyStatus = null;
        AppConfigManager.getInstance().userPermissions = null;
    }

    /** An admin (no name of their own: Mine shows the nickname) of a company in this review status with one store. */
    protected void adminOf(int status) {
        String phone = "137" + String.format("%08d", Long.parseLong(server.store.nextId()));
        admin = user(phone, PASSWORD);
        admin.remove("name");
        branch = company(admin, "辛家政" + phone.substring(7));
        companyId = Store.str(branch, "companyId");
        synchronized (server.store) {
            JsonObject company = server.store.byId("companies", companyId);
            company.addProperty("status", status);
            JsonObject staff = server.store.first("staff", s -> companyId.equals(Store.str(s, "companyId")));
            staff.addProperty("name", "管理员");
            staff.addProperty("phone", phone);
            staff.addProperty("status", 1);
        }
    }

    /** One more store of the admin's company. */
    protected JsonObject store(String name) {
        JsonObject row = new JsonObject();
        row.addProperty("companyId", companyId);
        row.addProperty("name", name);
        row.addProperty("phone", "02088886666");
        row.addProperty("storeAddress", "110101");
        row.addProperty("houseNumber", "1号");
        synchronized (server.store) {
            return server.store.save("branches", row);
        }
    }

    /** A staff member (not admin) of the company working in these stores. */
    protected JsonObject staff(String name, String phone, JsonObject... stores) {
        JsonObject user = user(phone, PASSWORD);
        JsonObject row = new JsonObject();
        row.addProperty("userId", Store.str(user, "id"));
        row.addProperty("companyId", companyId);
        row.addProperty("name", name);
        row.addProperty("phone", phone);
        row.addProperty("admin", false);
        row.addProperty("status", 1);
        JsonArray ids = new JsonArray();
        for (JsonObject store : stores) {
            ids.add(Store.str(store, "id"));
        }
        row.add("branchIds", ids);
        synchronized (server.store) {
            return server.store.save("staff", row);
        }
    }

    /** Signs the admin in on the login screen and opens the Mine tab of the main screen. */
    protected MainActivity openMine() {
        NewLoginActivity login = openLogin();
        login.findViewById(R.id.iv_check).performClick();
        signIn(login, Store.str(admin, "phone"), PASSWORD);
        settle();
        MainActivity main = follow(login, MainActivity.class);
        settle();
        tap(main.findViewById(R.id.btn_mine));
        return main;
    }

    protected static MineFragment mine(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return (MineFragment) fragment;
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** A view of the Mine tab. */
    protected static <T extends View> T mineView(MainActivity main, int id) {
        return mine(main).getView().findViewById(id);
    }

    /** Opens the screen that {@code from} started last and lets its requests run. */
    protected static <T extends Activity> T open(Activity from, Class<T> type) {
        T activity = follow(from, type);
        settle();
        return activity;
    }

    /** Taps as a person would (a debounced listener takes the next tap after the main looper ran). */
    protected static void tap(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        settle();
    }

    /** The row of the list at the position, laid out as on a screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The content of the popup window shown last (the app's dialogs and pickers are popups). */
    protected static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window != null && window.isShowing());
        return window.getContentView();
    }

    protected static void assertText(String expected, View view) {
        assertEquals(expected, ((android.widget.TextView) view).getText().toString());
    }

    /** Taps a view that opens the picture picker (which refuses a second open within 0.8 s). */
    protected static void tapPicker(View view) throws InterruptedException {
        Thread.sleep(850);
        tap(view);
    }

    /** The gallery's answer to the picker opened last: these image files, as PictureSelector returns them. */
    protected static void pick(File... files) {
        List<LocalMedia> result = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setCompressPath(file.getPath());
            media.setCompressed(true);
            media.setFileName(file.getName());
            media.setMimeType("image/png");
            result.add(media);
        }
        PictureSelectionConfig.listener.onResult(result);
        settle();
    }

    protected static File image(String name) throws IOException {
        File file = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            out.write(name.getBytes());
        }
        return file;
    }
}
