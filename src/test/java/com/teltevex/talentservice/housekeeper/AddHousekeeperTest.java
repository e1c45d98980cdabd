/*
 * Exercises the housekeeper add wizard end to end. openWizard starts AddHouseKeeperActivity with
 * the list's add source and waits until its five step fragments exist and its startup requests are
 * done; each test then fills the steps through real views, pickers and dialogs. A successful save
 * is checked by reading the stub server's belrerias store and the uploaded files. A rejected step
 * is checked by the toast text and the ViewPager position. Local rules for the phone and ID number
 * come before the server's duplicate check, so the inputs are ordered to produce one message at a
 * time.
 */
package com.teltevex.talentservice.housekeeper;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.housekeeper.add.AddHouseKeeperActivity;
import com.teltevex.talentservice.module.housekeeper.add.nation.SelectorNationActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The five-step add wizard, and the rules of its steps. */
public class AddHousekeeperTest extends HousekeeperTestBase {
    /**
     * The date part 19900307 of this number is what becomes the saved birthday 1990-03-07
     * 00:00:00.
     */
    static final String ID_CARD = "110101199003071234";

    /** Opens the wizard as the housekeeper tab's 录入 button does, once its option lists are in. */
    protected AddHouseKeeperActivity openWizard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddHouseKeeperActivity.class);
        intent.putExtra("house_keeper_edit_source", "house_keeper_list_add");
        AddHouseKeeperActivity wizard = Robolectric.buildActivity(AddHouseKeeperActivity.class, intent).setup().get();
        // fragments starts out null, so step() and the pager assertions need this wait.
        // waitForRequests then lets the option-list requests complete.
        waitUntil(() -> wizard.fragments != null);
        waitForRequests();
        return wizard;
    }

    /** The view of the wizard's step (0 identity .. 4 manpower). */
    protected static View step(AddHouseKeeperActivity wizard, int step, int id) {
        // Searches inside a single step's fragment view. Ids such as nextTv occur in more than one
        // step, and the activity's findViewById returns only the first match.
        return wizard.fragments.get(step).getView().findViewById(id);
    }

    /** Fills the identity step with a valid person and moves on, as the 下一步 button does. */
    protected void fillIdentity(AddHouseKeeperActivity wizard, String idCard) {
        // Only types the three identity fields; callers tap nextTv themselves so they can check
        // the step's validation.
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
        tap(wizard.findViewById(R.id.nationalityAiv));
        SelectorNationActivity nations = follow(wizard, SelectorNationActivity.class);
        RecyclerView nationList = nations.findViewById(R.id.recyclerView);
        View han = null;
        // Scans the nation list row by row and stops at the first row whose text is 汉族; han stays
        // null if no row matches.
        for (int i = 0; i < nationList.getAdapter().getItemCount() && han == null; i++) {
            View item = row(nationList, i);
            if ("汉族".equals(text(item))) {
                han = item;
            }
        }
        tap(han);
        returnResult(nations, wizard);
        tap(wizard.findViewById(R.id.nativePlaceAiv));
        // Waits for the native place picker to show its btnSubmit, which is then accepted with the
        // default selection. The stored householdRegister 1101 checked below comes from that
        // selection.
        waitUntil(() -> wizard.findViewById(R.id.btnSubmit) != null);
        tap(wizard.findViewById(R.id.btnSubmit));
        tap(wizard.findViewById(R.id.nextTv));
        // Page 1 means the identity step passed both the local rules and the server's duplicate
        // check.
        assertEquals(1, wizard.mHouseKeeperVp.getCurrentItem());

        // 2 照片: head image, a medical report and the credit authorisation from the gallery
        tapPicker(wizard.findViewById(R.id.head_iv));
        // The name given to image is what the downloaded head file is later checked to end with.
        pick(image("head"));
        RecyclerView reports = wizard.findViewById(R.id.medical_report_img_rv);
        tapPicker(row(reports, 0));
        pick(image("report"));
        tapPicker(wizard.findViewById(R.id.credit_enquiry_upload_tv));
        pick(image("trust"));
        // a certificate: its picture is uploaded as soon as it is confirmed
        tap(row(wizard.findViewById(R.id.certificate_img_rv), 0));
        // Tapping the first certificate row opens the certificate dialog, so the picture, name and
        // confirm views are looked up in the dialog, not in the activity.
        Dialog certificate = dialog();
        tapPicker(certificate.findViewById(R.id.iv_certificate_image));
        pick(image("cert"));
        type(certificate.findViewById(R.id.et_certificate_name), "育婴师证");
        tap(certificate.findViewById(R.id.tv_certificate_confirm));
        // After one certificate is confirmed, the list holds two items.
        assertEquals(2, ((RecyclerView) wizard.findViewById(R.id.certificate_img_rv)).getAdapter().getItemCount());
        // save_tv finishes the photo step and moves the pager to the jobs step at index 2.
        tap(wizard.findViewById(R.id.save_tv));
        assertEquals(2, wizard.mHouseKeeperVp.getCurrentItem());

        // 3 求职信息: the second work type, and 住家 from the picker
        ViewGroup types = (ViewGroup) step(wizard, 2, R.id.jobsTypeGl);
        // The grid's second child holds the second work type as its first child; tapping it is
        // what gives the saved workType 2.
        tap(((ViewGroup) types.getChildAt(1)).getChildAt(0));
        // homeAiv opens the 住家 picker, and accepting it gives isHome 1 in the saved row.
        tap(step(wizard, 2, R.id.homeAiv));
        tap(wizard.findViewById(R.id.submit));
        tap(step(wizard, 2, R.id.nextTv));

        // 4 个人资料 and 5 人力: left as they are; 保存 submits everything
        wizard.mHouseKeeperVp.setCurrentItem(4);
        tap(step(wizard, 4, R.id.tv_save));
        // The wizard closes itself after a successful save, so the store can be read once
        // isFinishing is true.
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
        // The head image is saved as a URL under the stub server's files path. Reading it back
        // must return the picked file's content.
        assertTrue(head, head.startsWith(server.baseUrl() + "files/"));
        try (InputStream in = new URL(head).openStream()) {
            assertTrue(new String(in.readAllBytes()).endsWith("head"));
        }
        // There is one entry each for the medical report, the credit authorisation and the
        // certificate picked above.
        assertEquals(1, row.getAsJsonArray("reportList").size());
        assertEquals(1, row.getAsJsonArray("trustList").size());
        JsonObject certificateRow = row.getAsJsonArray("certificationPhotoList").get(0).getAsJsonObject();
        assertEquals("育婴师证", Store.str(certificateRow, "fileName"));
        assertTrue(Store.str(certificateRow, "photoUrl").startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void identityStepChecksTheIdNumberRuleThenTheServer() {
        // Stores an existing housekeeper whose ID number is used later to get the server's
        // duplicate answer.
        housekeeper("张三", "13900001111", "110101198501011234", "1");
        AddHouseKeeperActivity wizard = openWizard();

        // Starts with two faults at once, an empty phone and a 17-digit ID number, to show that
        // the phone is checked first.
        fillIdentity(wizard, "11010119900307123");
        type(wizard.findViewById(R.id.phoneEt), "");
        tap(wizard.findViewById(R.id.nextTv));
        assertEquals("手机号不能为空", toast());
        type(wizard.findViewById(R.id.phoneEt), "13812345678");
        tap(wizard.findViewById(R.id.nextTv));
        assertEquals("请输入正确的身份证号", toast());
        // Eighteen digits with month 13 still fail the same local rule.
        type(wizard.findViewById(R.id.idNoEt), "110101199013071234");
        tap(wizard.findViewById(R.id.nextTv));
        assertEquals("请输入正确的身份证号", toast());

        // a valid number that the company has already entered: the server's answer is shown
        type(wizard.findViewById(R.id.idNoEt), "110101198501011234");
        tap(wizard.findViewById(R.id.nextTv));
        assertEquals("该身份证号已录入：张三", toast());
        assertEquals(0, wizard.mHouseKeeperVp.getCurrentItem());

        type(wizard.findViewById(R.id.idNoEt), ID_CARD);
        tap(wizard.findViewById(R.id.nextTv));
        assertEquals(1, wizard.mHouseKeeperVp.getCurrentItem());
    }

    @Test
    public void eachStepStopsAtItsMissingRequiredField() {
        AddHouseKeeperActivity wizard = openWizard();
        fillIdentity(wizard, ID_CARD);

        // jumping ahead by tab checks the steps in between: the photo step wants a head image
        ViewGroup tabs = (ViewGroup) wizard.mHouseKeeperStl.getChildAt(0);
        tap(tabs.getChildAt(2));
        assertEquals("请上传头像", toast());
        assertEquals(1, wizard.mHouseKeeperVp.getCurrentItem());

        // 提交 from the jobs step with no work type: nothing is saved
        wizard.mHouseKeeperVp.setCurrentItem(2);
        tap(step(wizard, 2, R.id.submitTv));
        assertEquals("类型不能为空", toast());
        // Waiting for requests before reading the store gives any unwanted save time to arrive.
        waitForRequests();
        assertTrue(server.store.find("belrerias", b -> ID_CARD.equals(Store.str(b, "idCard"))).isEmpty());
        assertTrue(!wizard.isFinishing());
    }

    @Test
    public void anIdPhotoTakenAsItIsStaysOnThePhoneAfterRecognition() throws Exception {
        AddHouseKeeperActivity wizard = openWizard();
        File photo = image("idcard");
        tapPicker(wizard.findViewById(R.id.addIdentityIv));
        // Builds the picker result by hand and passes it to the picture library's static listener,
        // as the gallery would on return.
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setMimeType("image/png");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // settle and waitForRequests let recognition finish before the file is checked.
        settle();
        waitForRequests();
        assertTrue(photo.exists());
    }
}
