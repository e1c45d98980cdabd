/*
 * Checks three separate rules, each by seeding the stub server directly and then driving a screen.
 * Complaints and customer evaluations render differently among the remarks. The interview screen
 * handles a room that was removed on the server before it is disbanded. A rejected pass can be
 * applied for again, and it is flagged when the same ID card has a pass in another company.
 */
package com.teltevex.talentservice.remarks;

import android.view.View;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.alvetix.list.ApplyAlveTixListActivity;
import com.teltevex.talentservice.module.domestic.evaluate.DomesticTalkActivity;
import com.teltevex.talentservice.module.interview.view.RemoteInterviewActivity;

import org.junit.Test;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;

/** The rules the remarks, interview and door pass screens rest on. */
public class RemarkRulesTest extends RemarksTestBase {

    @Test
    public void complaintsAndCustomerEvaluationsShowAmongTheRemarks() {
        JsonObject keeper = housekeeper("韩阿姨", "13911115555", "440101198001011237");
        JsonObject complaint = remark(keeper, "多次迟到", "2024-04-01 09:00:00", 0, 0, 0, 0);
        // With evaluateFlag 2 the row shows as a complaint, and its complainInfo "2,1" shows as
        // 沟通技巧丶工作能力 below.
        complaint.addProperty("evaluateFlag", 2);
        complaint.addProperty("complainInfo", "2,1");
        JsonObject customer = remark(keeper, "很满意", "2024-04-02 09:00:00", 5, 5, 5, 5);
        // With type 2 the row shows under the name 客户, and its warnInfo "2" shows as 手脚不干净.
        customer.addProperty("type", 2);
        customer.addProperty("warnInfo", "2");

        DomesticTalkActivity screen = show(DomesticTalkActivity.class,
                a -> DomesticTalkActivity.launch(a, Integer.parseInt(Store.str(keeper, "id")), "韩阿姨", null));
        // newest first: the customer's evaluation with its risk tag, then the complaint with its types
        assertEquals("客户", text(remarkRow(screen, 0, R.id.name)));
        assertEquals("手脚不干净", text(remarkRow(screen, 0, R.id.tv_negative_tag)));
        // The complaint row hides its rating bar.
        assertEquals(View.GONE, remarkRow(screen, 1, R.id.rb1).getVisibility());
        assertEquals("沟通技巧丶工作能力", text(remarkRow(screen, 1, R.id.tv_negative_tag2)));
        assertEquals("备注内容：", text(remarkRow(screen, 1, R.id.tv_remark_label)));
    }

    @Test
    public void aRoomClosedMeanwhileIsNotDisbandedAgain() {
        JsonObject room = room("R9901", 1, 5);
        RemoteInterviewActivity screen = openInterview();
        assertEquals("R9901", text(screen.tvRoomNumber));

        // the mini program closed it before the confirm
        synchronized (server.store) {
            // Deletes under the store's lock, as the helpers do when they save.
            server.store.delete("interviewRooms", Store.str(room, "id"));
        }
        tap(screen.tvEndInterview);
        confirm();
        // The server reports that the room is missing, and the screen falls back to its no-room
        // state.
        assertEquals("房间不存在或已解散", toast());
        assertEquals(View.VISIBLE, screen.tvNoRoom.getVisibility());
    }

    @Test
    public void rejectedPassesAreAppliedForAgainAndPassesElsewhereAreFlagged() {
        JsonObject rejected = fullResume("魏阿姨", "13700000101", "440101198001011261");
        // Status 4 puts this pass on the rejected tab, so the default tab starts empty.
        JsonObject c = certificate(rejected, 4, null);
        // A pass with status 2 in another company, under another housekeeper id but the same ID
        // card.
        JsonObject elsewhere = new JsonObject();
        elsewhere.addProperty("companyId", "another company");
        elsewhere.addProperty("belreriaId", "another housekeeper");
        elsewhere.addProperty("idCard", Store.str(rejected, "idCard"));
        elsewhere.addProperty("status", 2);
        synchronized (server.store) {
            server.store.save("certificates", elsewhere);
        }
        ApplyAlveTixListActivity screen = openDoorPasses();
        assertEquals(0, screen.adapter.getData().size());
        assertEquals(screen.getString(R.string.door_pass_notapply_tip), text(screen.emptyTitle));

        tap(screen.mRejectedATSv);
        assertEquals(1, screen.adapter.getData().size());
        tap(row(screen.mListRv, 0, R.id.iv_door_pass_status_select));
        tap(screen.mSaveTv);
        confirm();
        // The rejected row, looked up by its own id, now has status 1.
        assertEquals("1", Store.str(server.store.byId("certificates", Store.str(c, "id")), "status"));
        // on 已申请 it is flagged: the same ID number has a pass in another company
        assertEquals(View.VISIBLE, row(screen.mListRv, 0, R.id.tv_door_pass_status_warning).getVisibility());
    }
}
