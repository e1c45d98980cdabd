/*
 * Covers the door pass list and its search screen. Four housekeepers are seeded in different
 * states, and the default tab lists the three that have no issued pass. Only the one with a full
 * resume and an activated phone can be selected and applied for. Applying switches the screen to
 * the applied tab, whose button shares the study page to WeChat, and a status without its own
 * label leaves the status text empty. Search filters by name or phone and can apply from its
 * results.
 */
package com.teltevex.talentservice.remarks;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.alvetix.list.ApplyAlveTixListActivity;
import com.teltevex.talentservice.module.alvetix.search.SearchApplyAlveTixListActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;

import java.util.List;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Door passes of the company's housekeepers: apply for the selected ones, share the study page, search. */
public class DoorPassTest extends RemarksTestBase {

    /**
     * Reads the housekeeper name shown in a row of the given list.
     */
    private static String name(RecyclerView list, int position) {
        return text(row(list, position), R.id.tv_door_pass_name);
    }

    @Test
    public void selectedHousekeepersAreAppliedForAndTheStudyPageIsShared() {
        weChatInstalled();
        JsonObject issued = fullResume("冯阿姨", "13700000081", "440101198001011241");
        certificate(issued, 2, "SM2024001");
        JsonObject inactive = fullResume("陈阿姨", "13700000082", "440101198001011242");
        // Sets this housekeeper's phone to not activated, so selecting her is refused below.
        inactive.addProperty("activateStatus", 0);
        // A bare housekeeper lacks the resume fields that fullResume adds, so this one counts as
        // incomplete.
        housekeeper("褚阿姨", "13700000083", "440101198001011243");
        JsonObject ready = fullResume("王阿姨", "13700000084", "440101198001011244");

        ApplyAlveTixListActivity screen = openDoorPasses();
        // 冯阿姨 already has an issued pass, so she is not among the three rows.
        assertEquals(3, screen.adapter.getData().size());
        assertEquals("王阿姨", name(screen.mListRv, 0));
        // Save stays disabled until a row is selected, and the two refused taps below leave it
        // disabled.
        assertFalse(screen.mSaveTv.isEnabled());
        // an incomplete resume and an unactivated phone cannot be chosen
        tap(row(screen.mListRv, 1, R.id.iv_door_pass_status_select));
        assertEquals("请完善家政员简历信息", toast());
        tap(row(screen.mListRv, 2, R.id.iv_door_pass_status_select));
        assertEquals("该家政员手机号未激活，请激活家政员手机号", toast());
        assertFalse(screen.mSaveTv.isEnabled());

        tap(row(screen.mListRv, 0, R.id.iv_door_pass_status_select));
        assertTrue(screen.mSaveTv.isEnabled());
        tap(screen.mSaveTv);
        confirm();
        // After the dialog is confirmed, the request is stored for the ready housekeeper with
        // status 1.
        List<JsonObject> requested = rows("certificates", "belreriaId", Store.str(ready, "id"));
        assertEquals("1", Store.str(requested.get(0), "status"));

        // now on 已申请: the request and the issued pass
        assertEquals("分享学习链接", screen.mSaveTv.getText().toString());
        // The applied tab holds the new request and 冯阿姨's issued pass.
        assertEquals(2, screen.adapter.getData().size());
        assertEquals("申请中", text(row(screen.mListRv, 0), R.id.tv_door_pass_status));
        layout(screen.mListRv);
        tap(screen.mListRv.findViewHolderForAdapterPosition(1).itemView);
        // Tapping the issued pass's row opens a popup that shows its certificate number.
        assertTrue(screen.itemClickHelper.isShowing());
        assertEquals("证书编号：SM2024001", screen.itemClickHelper.certificateNumberText.getText().toString());
        screen.itemClickHelper.dismiss();

        tap(screen.mSaveTv);
        assertTrue(screen.confirmDialogHelper.isShowing());
        tap(screen.confirmDialogHelper.sessionLayout);
        SendMessageToWX.Req req = sentToWeChat();
        assertEquals("学习领取居家上门服务证", req.message.title);
        String company = Store.str(server.store.byId("companies", organ), "companyName");
        assertEquals(company + "邀请您学习领取居家上门服务证，点击进入", req.message.description);
        // The link carries the company id, while the description uses the company name the server
        // stores.
        assertEquals("https://h5.example/doorPassStudy?organ=" + organ, ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        // status 3 has no label of its own: the row that showed 申请中 keeps none of it
        requested.get(0).addProperty("status", 3);
        // Leaving the tab and coming back reloads the applied list with the changed status.
        tap(screen.findViewById(R.id.mNotApplied_aTS_v));
        tap(screen.findViewById(R.id.mAlreadyApplied_aTS_v));
        assertEquals("王阿姨", name(screen.mListRv, 0));
        assertEquals("", text(row(screen.mListRv, 0), R.id.tv_door_pass_status));
    }

    @Test
    public void searchFindsByNameOrPhoneAndApplies() {
        fullResume("王阿姨", "13700000091", "440101198001011251");
        JsonObject other = fullResume("王小花", "13700000092", "440101198001011252");
        fullResume("李阿姨", "13700000093", "440101198001011253");
        ApplyAlveTixListActivity list = openDoorPasses();
        tap(list.findViewById(R.id.mShareTV));
        SearchApplyAlveTixListActivity search = follow(list, SearchApplyAlveTixListActivity.class);

        // A search with nothing typed is refused with a prompt.
        tap(search.findViewById(R.id.tv_right));
        assertEquals("请输入家政员姓名或手机号", toast());
        type(search.etSearch, "王");
        tap(search.findViewById(R.id.tv_right));
        // "王" matches two names; the full phone number below matches only 王小花.
        assertEquals(2, search.adapter.getData().size());
        type(search.etSearch, "13700000092");
        tap(search.findViewById(R.id.tv_right));
        assertEquals(1, search.adapter.getData().size());
        assertEquals("王小花", name(search.mListRv, 0));

        tap(row(search.mListRv, 0, R.id.iv_door_pass_status_select));
        // No confirm step follows here before the stored request is checked.
        tap(search.mSaveTv);
        assertEquals("1", Store.str(rows("certificates", "belreriaId", Store.str(other, "id")).get(0), "status"));
        assertEquals("分享学习链接", search.mSaveTv.getText().toString());
        // After applying, the result stays in the list and the button switches to sharing.
        assertEquals(1, search.adapter.getData().size());
    }
}
