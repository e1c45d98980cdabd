/*
 * Checks the housekeeper resume screen against a row prepared in the stub server. resume() builds
 * a full record with a served photo and one work experience, openDetail opens the screen with that
 * row's id, and more() drives the 更多 popup. Each action is checked on the screen itself, on the
 * intent it starts, or on the store after its request. This includes the snapshot path, which goes
 * through the add wizard and comes back to a share dialog.
 */
package com.teltevex.talentservice.housekeeper;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.domestic.evaluate.DomesticTalkActivity;
import com.teltevex.talentservice.module.housekeeper.add.AddHouseKeeperActivity;
import com.teltevex.talentservice.module.housekeeper.detail.HouseKeeperDetailActivity;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The housekeeper's resume and its actions. */
public class HousekeeperDetailTest extends HousekeeperTestBase {

    private JsonObject resume() {
        JsonObject row = housekeeper("吴阿姨", "13911112222", "110101198502031234", "1,2");
        row.addProperty("birthday", "1985-02-03 00:00:00");
        row.addProperty("experience", 4);
        row.addProperty("householdRegister", 4401);
        try {
            // Writes a small file that begins with the PNG signature into the server's files
            // directory, so the photo URL below points to real bytes.
            Files.write(new File(server.filesDir, "photo.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        JsonArray photos = new JsonArray();
        photos.add(server.baseUrl() + "files/photo.png");
        row.add("photoList", photos);
        JsonArray experiences = new JsonArray();
        JsonObject work = new JsonObject();
        work.addProperty("startTime", "2015-01-01 00:00:00");
        work.addProperty("endTime", "2020-06-01 00:00:00");
        work.addProperty("experienceContent", "在广州做育儿嫂");
        work.addProperty("experienceType", 1);
        experiences.add(work);
        row.add("belreriaExperienceList", experiences);
        // Called after the fields above have been added to the row that is already stored.
        server.store.flush();
        return row;
    }

    /** The detail as a row of the list opens it. */
    private static HouseKeeperDetailActivity openDetail(JsonObject row) {
        return show(HouseKeeperDetailActivity.class, a -> HouseKeeperDetailActivity.launch(a, Store.str(row, "id")));
    }

    /** Taps 更多 and the option (1 collect, 2 work status, 3 delete, 4 snapshot) in its menu. */
    private static void more(HouseKeeperDetailActivity detail, int option) {
        tap(detail.findViewById(R.id.btn_more));
        // Option numbers start at 1, so option 1 maps to ids[0]; 0 or any number above 4 throws
        // ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.click_first_option, R.id.click_second_option, R.id.click_third_option, R.id.click_fourth_option};
        tap(popup().findViewById(ids[option - 1]));
    }

    @Test
    public void showsTheStoredResumeAndCollectsDialsAndEdits() {
        JsonObject row = resume();
        HouseKeeperDetailActivity detail = openDetail(row);
        assertEquals("吴阿姨", text(detail.findViewById(R.id.tv_title)));
        // householdRegister 4401 is shown as 广东广州人, and experience 4 is shown as the 4-5年 band.
        assertEquals("广东广州人", text(detail.findViewById(R.id.tv_native_place)));
        assertEquals("4-5年经验", text(detail.findViewById(R.id.tv_experience)));
        assertEquals(1, detail.workExperienceAdapter.getData().size());
        assertEquals(1, detail.workPhotoAdapter.getData().size());

        more(detail, 1);
        assertEquals("收藏成功", toast());
        // The collection row stores the resume's id as belreriaId.
        assertNotNull(server.store.first("collections", c -> Store.str(row, "id").equals(Store.str(c, "belreriaId"))));

        tap(detail.findViewById(R.id.tv_bottom_make_call));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        // The call button opens the dialer with the stored phone number instead of placing the
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911112222", dial.getDataString());

        tap(detail.findViewById(R.id.tv_bottom_comments_remarks));
        started(detail, DomesticTalkActivity.class);
        tap(detail.findViewById(R.id.tv_bottom_share_resume));
        Intent credit = shadowOf(detail).getNextStartedActivity();
        assertEquals("信用查询", credit.getStringExtra("webUTitle"));
        // The credit page gets the resume id as a query parameter with & on both sides, so it is
        // neither the first nor the last parameter.
        assertTrue(credit.getStringExtra("webUrl"), credit.getStringExtra("webUrl").contains("&id=" + Store.str(row, "id") + "&"));

        tap(detail.findViewById(R.id.tv_bottom_editor_resume));
        AddHouseKeeperActivity edit = follow(detail, AddHouseKeeperActivity.class);
        waitUntil(() -> edit.fragments != null);
        assertEquals("吴阿姨", text(edit.findViewById(R.id.nameEt)));
        assertEquals("13911112222", text(edit.findViewById(R.id.phoneEt)));
        // In edit mode the wizard is filled in from the resume, and the ID number can no longer be
        // changed.
        assertTrue(!edit.findViewById(R.id.idNoEt).isEnabled());
    }

    @Test
    public void changesTheWorkStatusThenDeletes() {
        JsonObject row = resume();
        HouseKeeperDetailActivity detail = openDetail(row);

        more(detail, 2);
        // The work status picker is accepted with its default. The store records this as
        // workStatus 1 and the screen shows it as 待报到.
        tap(detail.findViewById(R.id.submit));
        assertEquals("更改上户状态成功", toast());
        assertEquals("1", Store.str(server.store.byId("belrerias", Store.str(row, "id")), "workStatus"));
        assertEquals("待报到", text(detail.findViewById(R.id.tv_work_status)));

        more(detail, 3);
        // Deleting asks for confirmation first; afterwards the screen closes and the row is gone
        // from the store.
        confirm();
        assertEquals("删除简历成功", toast());
        assertTrue(detail.isFinishing());
        assertNull(server.store.byId("belrerias", Store.str(row, "id")));
    }

    @Test
    public void snapshotIsSavedThroughTheWizardThenShared() {
        JsonObject row = resume();
        HouseKeeperDetailActivity detail = openDetail(row);

        more(detail, 4);
        confirm();
        AddHouseKeeperActivity wizard = follow(detail, AddHouseKeeperActivity.class);
        waitUntil(() -> wizard.fragments != null);
        // In snapshot mode the save button of the last step is labelled 分享快照.
        TextView save = wizard.fragments.get(4).getView().findViewById(R.id.tv_save);
        assertEquals("分享快照", save.getText().toString());
        tap(save);
        waitUntil(wizard::isFinishing);

        JsonObject snapshot = server.store.first("snapshots", x -> Store.str(row, "id").equals(Store.str(x, "belreriaInfoId")));
        assertEquals("吴阿姨", Store.str(snapshot, "name"));
        // Saving a snapshot writes a separate snapshots row and leaves the resume's stored name
        // unchanged.
        assertEquals(Store.str(row, "name"), Store.str(server.store.byId("belrerias", Store.str(row, "id")), "name"));
        // Passing the wizard's result back makes the detail screen show the share dialog once the
        // looper settles.
        returnResult(wizard, detail);
        settle();
        Dialog share = dialog();
        assertTrue(share.isShowing());
        assertEquals("分享时,将自动隐藏简历姓名,同时没有水印", text(share.findViewById(R.id.mShareTitle)));
    }
}
