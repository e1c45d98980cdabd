package com.teltevex.talentservice.remarks;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.domestic.evaluate.DomesticTalkActivity;
import com.teltevex.talentservice.module.housekeeper.detail.HouseKeeperDetailActivity;
import com.teltevex.talentservice.web.WebTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the remarks tests share, on top of the contract tests' signed-in company and the web tests'
 * WeChat: housekeepers with a full resume, their stored remarks, the confirm dialog, and the
 * WeChat app's mini program door (the SDK hands a mini program launch to WeChat's content
 * provider, which stands here as {@link WeChatMiniPrograms}).
 */
public abstract class RemarksTestBase extends WebTestBase {

    /** A housekeeper with every field a door pass needs, as the housekeeper wizard saves them. */
    protected JsonObject fullResume(String name, String phone, String idCard) {
        JsonObject row = housekeeper(name, phone, idCard);
        row.addProperty("birthday", idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14) + " 00:00:00");
        row.addProperty("nation", "汉族");
        row.addProperty("householdRegister", "4401");
        row.addProperty("currentAddressCode", "440106");
        row.addProperty("addressDetail", "天河路1号");
        row.addProperty("workerEducation", 2);
        row.addProperty("maritalStatus", 2);
        row.addProperty("activateStatus", 1);
        synchronized (server.store) {
            return server.store.save("belrerias", row);
        }
    }

    /** A remark on the housekeeper as the comment form saves it (type 1), written at this time. */
    protected JsonObject remark(JsonObject keeper, String text, String createTime, int... ratings) {
        JsonObject row = new JsonObject();
        row.addProperty("companyId", organ);
        row.addProperty("userId", Long.parseLong(Store.str(staff, "userId")));
        row.addProperty("userName", "王老师");
        row.addProperty("refId", Long.parseLong(Store.str(keeper, "id")));
        row.addProperty("refType", 1);
        row.addProperty("type", 1);
        row.addProperty("remarkContent", text);
        row.addProperty("workSkill", ratings[0]);
        row.addProperty("workAttitude", ratings[1]);
        row.addProperty("responsibility", ratings[2]);
        row.addProperty("moralStanding", ratings[3]);
        row.addProperty("warnInfo", "");
        row.add("photoUrls", new JsonArray());
        row.addProperty("createTime", createTime);
        synchronized (server.store) {
            return server.store.save("comments", row);
        }
    }

    /** The remarks screen as the housekeeper detail's 评价/备注 opens it. */
    protected ActivityController<DomesticTalkActivity> openRemarks(JsonObject keeper) {
        Activity home = host();
        HouseKeeperDetailActivity.launch(home, Store.str(keeper, "id"));
        HouseKeeperDetailActivity detail = follow(home, HouseKeeperDetailActivity.class);
        tap(detail.findViewById(R.id.tv_bottom_comments_remarks));
        return open(detail, DomesticTalkActivity.class);
    }

    /** The view of a remark row of the screen's nested list. */
    protected static View remarkRow(DomesticTalkActivity screen, int position, int id) {
        layout(screen.recycleTalkParent);
        RecyclerView remarks = screen.recycleTalkParent.findViewById(R.id.recycler_empty);
        return row(remarks, position, id);
    }

    /** Taps 确认 in the confirm dialog shown last. */
    protected static void confirm() {
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(dialog.isShowing());
        tap(dialog.getContentView().findViewById(R.id.yes));
    }

    /** Starts the activity that {@code from} started last, as Android would; the controller moves it through its life. */
    protected static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        waitForRequests();
        return controller;
    }

    /** The screen goes to the background and comes back, as when a screen it opened closes. */
    protected static void comeBack(ActivityController<?> controller) {
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        waitForRequests();
    }

    /** WeChat's content provider for mini program launches: keeps what the SDK handed over. */
    public static class WeChatMiniPrograms extends ContentProvider {
        /** One entry per launch: the SDK's selection arguments {appId, userName, path, type, extData}. */
        public static final List<String[]> launches = new ArrayList<>();

        static void install() {
            launches.clear();
            ProviderInfo info = new ProviderInfo();
            info.authority = "com.tencent.mm.sdk.comm.provider";
            Robolectric.buildContentProvider(WeChatMiniPrograms.class).create(info);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (uri.getPath().endsWith("/launchWXMiniprogram")) {
                launches.add(selectionArgs);
            }
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
