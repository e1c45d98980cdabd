package com.teltevex.talentservice.remarks;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.alvetix.list.ApplyAlveTixListActivity;
import com.teltevex.talentservice.module.domestic.evaluate.DomesticTalkActivity;
import com.teltevex.talentservice.module.housekeeper.detail.HouseKeeperDetailActivity;
import com.teltevex.talentservice.module.interview.view.RemoteInterviewActivity;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.web.WebTestBase;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

/**
 * What the remarks tests share, on top of the contract tests' signed-in company (and the web
 * tests' real graphics, for the WeChat share thumbnails): housekeepers with a full resume, their
 * stored remarks, interview rooms and door passes, the screens that show them, and the WeChat
 * app's mini program door (the SDK hands a mini program launch to WeChat's content provider,
 * which stands here as {@link WeChatMiniPrograms}).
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
    protected DomesticTalkActivity openRemarks(JsonObject keeper) {
        HouseKeeperDetailActivity detail = show(HouseKeeperDetailActivity.class,
                a -> HouseKeeperDetailActivity.launch(a, Store.str(keeper, "id")));
        tap(detail.findViewById(R.id.tv_bottom_comments_remarks));
        return follow(detail, DomesticTalkActivity.class);
    }

    /** A room the mini program opened for the signed-in staff member. */
    protected JsonObject room(String roomId, int people, int seats) {
        JsonObject room = new JsonObject();
        room.addProperty("roomId", roomId);
        room.addProperty("companyId", organ);
        room.addProperty("staffId", Store.str(staff, "id"));
        room.addProperty("userId", Store.str(user, "id"));
        room.addProperty("curNum", people);
        room.addProperty("totalNum", seats);
        synchronized (server.store) {
            return server.store.save("interviewRooms", room);
        }
    }

    /** The screen as the home menu's 视频面试 opens it. */
    protected static RemoteInterviewActivity openInterview() {
        return show(RemoteInterviewActivity.class, RemoteInterviewActivity::start);
    }

    /** A door pass the authority has decided on (2 已发证, 4 驳回). */
    protected JsonObject certificate(JsonObject keeper, int status, String number) {
        JsonObject c = new JsonObject();
        c.addProperty("companyId", organ);
        c.addProperty("belreriaId", Store.str(keeper, "id"));
        c.addProperty("idCard", Store.str(keeper, "idCard"));
        c.addProperty("status", status);
        c.addProperty("certificateNumber", number);
        synchronized (server.store) {
            return server.store.save("certificates", c);
        }
    }

    /** The list as the home menu's 上门证 opens it. */
    protected static ApplyAlveTixListActivity openDoorPasses() {
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.ll_door_pass));
        return follow(main, ApplyAlveTixListActivity.class);
    }

    /** The view of a remark row of the screen's nested list. */
    protected static View remarkRow(DomesticTalkActivity screen, int position, int id) {
        layout(screen.recycleTalkParent);
        RecyclerView remarks = screen.recycleTalkParent.findViewById(R.id.recycler_empty);
        return row(remarks, position, id);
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
