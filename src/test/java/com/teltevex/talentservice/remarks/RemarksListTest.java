/*
 * Checks the remarks screen for one housekeeper. Two seeded remarks load once with the loading
 * dialog gone, newest first, and a return to the screen does not add them twice. They are then
 * deleted one by one until the empty view shows. A second test shares an invitation to evaluate
 * through WeChat and checks the message and its link.
 */
package com.teltevex.talentservice.remarks;

import android.view.View;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.domestic.evaluate.DomesticTalkActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;

import app.util.ui.LoadingDialog;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A housekeeper's stored remarks, deleting one, and inviting the customer to evaluate. */
public class RemarksListTest extends RemarksTestBase {

    @Test
    public void storedRemarksShowOnceAndADeletedOneLeaves() {
        JsonObject keeper = housekeeper("吴阿姨", "13911112222", "440101198001011234");
        remark(keeper, "做饭好吃", "2024-03-01 10:00:00", 5, 4, 5, 5);
        JsonObject late = remark(keeper, "偶尔迟到", "2024-03-02 10:00:00", 3, 3, 4, 4);
        DomesticTalkActivity screen = openRemarks(keeper);
        // Fails if the shared loading dialog is still showing after the list has loaded.
        assertFalse("loading still shown", LoadingDialog.dialog != null && LoadingDialog.dialog.isShowing());
        assertEquals(2, screen.talkAdapter.getData().size());
        // The remark with the later createTime comes first.
        assertEquals("偶尔迟到", screen.talkAdapter.getData().get(0).getRemarkContent());
        assertEquals(View.GONE, screen.emptyView.getVisibility());

        // back from another screen the list is loaded again, not added twice
        back(screen);
        // The return reloads the list rather than adding the two rows again.
        assertEquals(2, screen.talkAdapter.getData().size());

        tap(remarkRow(screen, 0, R.id.tv_delete));
        confirm();
        assertEquals("删除评价成功！", toast());
        assertEquals(1, screen.talkAdapter.getData().size());
        assertEquals("做饭好吃", screen.talkAdapter.getData().get(0).getRemarkContent());
        // Deleting removes the comment row on the server, which leaves the earlier remark.
        assertTrue(server.store.byId("comments", Store.str(late, "id")) == null);
        assertEquals(1, rows("comments", "refId", Store.str(keeper, "id")).size());

        // the last one leaves too: the empty text shows
        tap(remarkRow(screen, 0, R.id.tv_delete));
        confirm();
        assertEquals(0, screen.talkAdapter.getData().size());
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
    }

    @Test
    public void customerIsInvitedToEvaluateThroughWeChat() {
        weChatInstalled();
        JsonObject keeper = housekeeper("郑阿姨", "13911113333", "440101198001011235");
        DomesticTalkActivity screen = openRemarks(keeper);
        tap(screen.tvInviteOtherPeple);
        assertTrue(screen.shareHelper.isShowing());
        tap(screen.shareHelper.sessionLayout);
        SendMessageToWX.Req req = sentToWeChat();
        // The invitation goes to a chat session.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("邀请评价", req.message.title);
        assertTrue(req.message.description.contains("郑阿姨"));
        // The link opens the evaluation page with the housekeeper's id as refId.
        assertEquals("https://share.example/evaluate?refId=" + Store.str(keeper, "id"),
                ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }
}
