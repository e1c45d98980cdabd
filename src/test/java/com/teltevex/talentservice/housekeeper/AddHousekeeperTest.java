package com.teltevex.talentservice.housekeeper;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.housekeeper.add.AddHouseKeeperActivity;
import com.teltevex.talentservice.module.housekeeper.add.nation.SelectorNationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6, job 4: the five-step add wizard, and the rules of its steps. */
public class AddHousekeeperTest extends HousekeeperTestBase {
    static final String ID_CARD = "110101199003071234";

    /** Opens the wizard as the housekeeper tab's 录入 button does, once its option lists are in. */
    protected AddHouseKeeperActivity openWizard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddHouseKeeperActivity.class);
        intent.putExtra("house_keeper_edit_source", "house_keeper_list_add");
        AddHouseKeeperActivity wizard = Robolectric.buildActivity(AddHouseKeeperActivity.class, intent).setup().get();
        waitUntil(() -> wizard.fragments != null);
        waitForRequests();
        return wizard;
    }

    /** The gallery's answer to the last picker opened: the given image files, as PictureSelector returns them. */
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
    }

    /** Taps a view that opens the picture picker (which refuses a second open within 0.8 s). */
    protected static void tapPicker(View view) throws InterruptedException {
        Thread.sleep(850);
        view.performClick();
    }

    protected static File image(String name) throws IOException {
        File file = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
            out.write(name.getBytes());
        }
        return file;
    }

    /** The first view of the RecyclerView's row at the position, laid out as on a screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Fills the identity step with a valid person and moves on, as the 下一步 button does. */
    protected void fillIdentity(AddHouseKeeperActivity wizard, String idCard) {
        type(wizard.findViewById(R.id.phoneEt), "13812345678");
        type(wizard.findViewById(R.id.nameEt), "王阿姨");
        type(wizard.findViewById(R.id.idNoEt), idCard);
    }

    @Test
    public void addHousekeeperThroughAllStepsSavesAndUploads() throws Exception {
        AddHouseKeeperActivity wizard = openWizard();
        assertEquals(5, wizard.fragments.size());

        // 1 身份: the ID number fills the birthday; nation and native place come from their pickers
        fillIdentity(wizard, ID_CARD);
        wizard.findViewById(R.id.nationalityAiv).performClick();
        SelectorNationActivity nations = follow(wizard, SelectorNationActivity.class);
        RecyclerView nationList = nations.findViewById(R.id.recyclerView);
        View han = null;
        for (int i = 0; i < nationList.getAdapter().getItemCount() && han == null; i++) {
            View item = row(nationList, i);
            if ("汉族".equals(((TextView) item).getText().toString())) {
                han = item;
            }
        }
        han.performClick();
        shadowOf(wizard).receiveResult(shadowOf(wizard).getNextStartedActivityForResult().intent,
                shadowOf(nations).getResultCode(), shadowOf(nations).getResultIntent());
        wizard.findViewById(R.id.nativePlaceAiv).performClick();
        waitUntil(() -> wizard.findViewById(R.id.btnSubmit) != null);
        wizard.findViewById(R.id.btnSubmit).performClick();
        wizard.findViewById(R.id.nextTv).performClick();
        waitForRequests();
        assertEquals(1, wizard.mHouseKeeperVp.getCurrentItem());

        // 2 照片: head image, a medical report and the credit authorisation from the gallery
        tapPicker(wizard.findViewById(R.id.head_iv));
        pick(image("head"));
        RecyclerView reports = wizard.findViewById(R.id.medical_report_img_rv);
        tapPicker(row(reports, 0));
        pick(image("report"));
        tapPicker(wizard.findViewById(R.id.credit_enquiry_upload_tv));
        pick(image("trust"));
        wizard.findViewById(R.id.save_tv).performClick();
        assertEquals(2, wizard.mHouseKeeperVp.getCurrentItem());

        // 3 求职信息: the second work type, and 住家 from the picker
        ViewGroup types = wizard.findViewById(R.id.jobsTypeGl);
        ((ViewGroup) types.getChildAt(1)).getChildAt(0).performClick();
        wizard.findViewById(R.id.homeAiv).performClick();
        wizard.findViewById(R.id.submit).performClick();
        wizard.findViewById(R.id.nextTv).performClick();

        // 4 个人资料 and 5 人力: left as they are; 保存 submits everything
        wizard.mHouseKeeperVp.setCurrentItem(4);
        wizard.findViewById(R.id.tv_save).performClick();
        waitUntil(wizard::isFinishing);

        assertEquals("保存成功", toast());
        List<JsonObject> saved = server.store.find("belrerias", b -> ID_CARD.equals(Store.str(b, "idCard")));
        assertEquals(1, saved.size());
        JsonObject row = saved.get(0);
        assertEquals("王阿姨", Store.str(row, "name"));
        assertEquals("13812345678", Store.str(row, "phone"));
        assertEquals("1990-03-07 00:00:00", Store.str(row, "birthday"));
        assertEquals("汉族", Store.str(row, "nation"));
        assertEquals("1101", Store.str(row, "householdRegister"));
        assertEquals("2", Store.str(row, "workType"));
        assertEquals("1", Store.str(row, "isHome"));
        String head = Store.str(row, "headImg");
        assertTrue(head, head.startsWith(server.baseUrl() + "files/"));
        try (InputStream in = new URL(head).openStream()) {
            assertTrue(new String(in.readAllBytes()).endsWith("head"));
        }
        assertEquals(1, row.getAsJsonArray("reportList").size());
        assertEquals(1, row.getAsJsonArray("trustList").size());
    }
}
