/*
 * Tests the enterprise qualification screen for company statuses 0, 2 and 3. It submits the
 * licence photo, credit code and legal person name, then reads back the company row, the screen's
 * state views and AppConfigManager.companyStatus. apply builds review records for the company's
 * dtoList. records flattens the shown records into "status:remark;" text, so a whole history is
 * compared in one assertion. Record statuses differ from company statuses: record 0 shows 认证中,
 * while the company's own 认证中 is status 1.
 */
package com.teltevex.talentservice.mine;

import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.module.mine.enterprise.qualification.EnterpriseQualificationActivity;

import org.junit.Test;

import app.config.AppConfigManager;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The enterprise qualification, its licence upload and review states. */
public class QualificationTest extends MineTestBase {
    /**
     * A whole code is accepted, but the same code without its first character is refused.
     */
    private static final String CREDIT_CODE = "91440101MA5ABCDE1X";

    /**
     * The screen is reached through the Mine tab entry, so the tab's state is in place when it
     * opens.
     */
    private EnterpriseQualificationActivity openQualification(MainActivity main) {
        tap(mineView(main, R.id.mEnterpriseQualificationsLl));
        return follow(main, EnterpriseQualificationActivity.class);
    }

    /**
     * A null mark leaves the row's remark view hidden, and records then adds no ":" part for it.
     */
    private static JsonObject apply(int status, String mark) {
        JsonObject row = new JsonObject();
        row.addProperty("status", status);
        row.addProperty("createTime", "2024-05-06 10:20:30");
        row.addProperty("mark", mark);
        return row;
    }

    /** The review record rows shown (status text, and the remark when there is one). */
    private static String records(EnterpriseQualificationActivity screen) {
        StringBuilder text = new StringBuilder();
        LinearLayout rows = screen.findViewById(R.id.ll_refuse_reason);
        // Each child of the list is one record row, in the order shown.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            text.append(((android.widget.TextView) row.findViewById(R.id.tv_status_value)).getText());
            View mark = row.findViewById(R.id.tv_message);
            // The remark is added only when its view is visible, so a record without one yields
            // just "认证中;".
            if (mark.getVisibility() == View.VISIBLE) {
                text.append(':').append(((android.widget.TextView) mark).getText());
            }
            text.append(';');
        }
        return text.toString();
    }

    @Test
    public void licenceAndCodesAreSubmittedForReview() throws Exception {
        // Status 0 shows no state panel and a 提交 button, the form for a first submission.
        adminOf(0);
        MainActivity main = openMine();
        EnterpriseQualificationActivity screen = openQualification(main);
        assertEquals(View.GONE, screen.findViewById(R.id.rl_state).getVisibility());
        assertText("提交", screen.findViewById(R.id.btn_submit));
        tap(screen.findViewById(R.id.btn_submit));
        // Submitting without a licence photo is refused before anything else is checked.
        assertEquals("请上传营业执照", toast());

        // the photo is uploaded and read by the OCR stand-in, which recognises nothing
        tapPicker(screen.findViewById(R.id.iv_license));
        pick(image("licence"));
        // The code is one character short, so the next submit is refused for the code.
        type(screen.findViewById(R.id.et_code_content), CREDIT_CODE.substring(1));
        type(screen.findViewById(R.id.et_name_content), "张三");
        tap(screen.findViewById(R.id.btn_submit));
        assertEquals("信用代码填写错误，请重新填写", toast());
        type(screen.findViewById(R.id.et_code_content), CREDIT_CODE);
        tap(screen.findViewById(R.id.btn_submit));

        // A valid submission sets the company row to status "1" and stores the code, the name and
        // a licence URL under the server's files path.
        assertEquals("1", Store.str(company, "status"));
        assertEquals(CREDIT_CODE, Store.str(company, "creditCode"));
        assertEquals("张三", Store.str(company, "legalPersonName"));
        assertTrue(Store.str(company, "businessLicensePhoto").startsWith(server.baseUrl() + "files/"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_state).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom_view).getVisibility());
        assertText("认证中", screen.findViewById(R.id.tv_examine));
        assertText(CREDIT_CODE, screen.findViewById(R.id.tv_code_show));
        // The new history holds a single record, shown as 认证中 with no remark.
        assertEquals("认证中;", records(screen));
        assertEquals(Integer.valueOf(1), AppConfigManager.getInstance().companyStatus);
    }

    @Test
    public void eachReviewStatusShowsItsOwnState() {
        // Status 2 comes with the stored fields and two records: record 0 shows 认证中, and record 2
        // shows 认证失败 with its remark.
        adminOf(2);
        synchronized (server.store) {
            company.addProperty("businessLicensePhoto", server.baseUrl() + "files/licence.png");
            company.addProperty("creditCode", CREDIT_CODE);
            company.addProperty("legalPersonName", "张三");
            JsonArray records = new JsonArray();
            records.add(apply(0, null));
            records.add(apply(2, "执照照片模糊"));
            company.add("dtoList", records);
        }
        MainActivity main = openMine();
        EnterpriseQualificationActivity screen = openQualification(main);
        assertText("认证失败", screen.findViewById(R.id.tv_examine));
        assertEquals("认证中;认证失败:执照照片模糊;", records(screen));
        // In the rejected state the form's input fields are hidden until 重新提交 is tapped.
        assertEquals(View.GONE, screen.findViewById(R.id.et_code_content).getVisibility());

        // 重新提交 opens the form again with the stored values; the stored licence is sent again
        assertText("重新提交", screen.findViewById(R.id.btn_submit));
        tap(screen.findViewById(R.id.btn_submit));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.et_code_content).getVisibility());
        assertText("提交", screen.findViewById(R.id.btn_submit));
        // No new photo is picked, yet the submission succeeds and keeps the stored licence URL.
        tap(screen.findViewById(R.id.btn_submit));
        assertEquals("1", Store.str(company, "status"));
        assertEquals(server.baseUrl() + "files/licence.png", Store.str(company, "businessLicensePhoto"));

        synchronized (server.store) {
            // Approval is written straight to the server row, so the screen is finished and
            // reopened to load it again.
            company.addProperty("status", 3);
            company.getAsJsonArray("dtoList").add(apply(1, null));
        }
        screen.finish();
        screen = openQualification(main);
        assertText("认证成功", screen.findViewById(R.id.tv_examine));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom_view).getVisibility());
        // Once approved, both the bottom buttons and the record list are hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_refuse_reason).getVisibility());
        assertEquals(Integer.valueOf(3), AppConfigManager.getInstance().companyStatus);
    }
}
