/*
 * Walks a staff member through the remark form for one housekeeper. A submit with no ratings is
 * refused, then two of the four ratings are set and two risk tags are picked from a dialog. Text
 * and one photo picked through the picture selector are added. The test checks the saved
 * "comments" row field by field, then returns to the list and checks that the new remark's tags,
 * text and photo show in row 0.
 */
package com.teltevex.talentservice.remarks;

import android.app.Dialog;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.domestic.evaluate.AddTeacherTalkActivity;
import com.teltevex.talentservice.module.domestic.evaluate.DomesticTalkActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A teacher's remark (ratings, work-risk tags, text, photos) is saved and listed. */
public class AddRemarkTest extends RemarksTestBase {

    @Test
    public void remarkIsSavedWithItsPhotoAndListed() throws Exception {
        JsonObject keeper = housekeeper("蒋阿姨", "13911114444", "440101198001011236");
        DomesticTalkActivity screen = openRemarks(keeper);
        tap(screen.tvAddTeacher);
        AddTeacherTalkActivity add = follow(screen, AddTeacherTalkActivity.class);
        // Lays out the form's recycler so the views looked up and tapped below exist.
        layout(add.rvAddTeacherTalk);

        // nothing rated yet: the form asks for the ratings and sends nothing
        tap(add.submitTalkInfo);
        assertEquals("请为工作考评打分", toast());
        // No comment row exists for the housekeeper, which shows that the refused submit sent
        // nothing to the server.
        assertTrue(rows("comments", "refId", Store.str(keeper, "id")).isEmpty());

        ((RatingBar) add.findViewById(R.id.first_ratingbar)).setRating(4);
        ((RatingBar) add.findViewById(R.id.fourth_ratingbar)).setRating(5);
        // Each rating bar fills its own label: 4 shows 满意 and 5 shows 超赞.
        assertEquals("满意", text(add.findViewById(R.id.first_rating_tv)));
        assertEquals("超赞", text(add.findViewById(R.id.fourth_rating_tv)));

        // two work-risk tags from the server's list
        tap(add.findViewById(R.id.risk_talk_rl));
        Dialog tags = add.wanningDialog;
        assertTrue(tags.isShowing());
        RecyclerView choices = tags.findViewById(R.id.choise_rv);
        layout(choices);
        // The choices at positions 0 and 2 are picked; the label joins their names with 丶, and the
        // saved row holds them as warnInfo "1,3".
        tap(choices.findViewHolderForAdapterPosition(0).itemView);
        tap(choices.findViewHolderForAdapterPosition(2).itemView);
        tap(tags.findViewById(R.id.affirm));
        assertEquals("态度差丶偷懒", text(add.findViewById(R.id.choise_text)));

        type(add.findViewById(R.id.et_order_input), "做事麻利，爱干净");
        RecyclerView photos = add.findViewById(R.id.rv_order_images);
        layout(photos);
        tap(photos.findViewHolderForAdapterPosition(0).itemView);
        // Tapping the empty photo slot starts an activity from the picture selector library,
        // checked only by its package prefix.
        assertTrue(shadowOf(add).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture.lib"));
        pick(image("remark"));
        // After a single pick the grid has two items, while the saved photoUrls below has one
        // entry.
        assertEquals(2, photos.getAdapter().getItemCount());

        // a second later (the submit button takes one tap a second)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(add.submitTalkInfo);
        waitUntil(add::isFinishing);
        JsonObject saved = rows("comments", "refId", Store.str(keeper, "id")).get(0);
        assertEquals("做事麻利，爱干净", Store.str(saved, "remarkContent"));
        assertEquals("4", Store.str(saved, "workSkill"));
        assertEquals("5", Store.str(saved, "moralStanding"));
        // workAttitude was never rated, so it is saved as "0".
        assertEquals("0", Store.str(saved, "workAttitude"));
        assertEquals("1,3", Store.str(saved, "warnInfo"));
        JsonArray urls = saved.getAsJsonArray("photoUrls");
        assertEquals(1, urls.size());
        // The picked image was uploaded to the stub server, and the saved row keeps the file URL
        // it returned.
        assertTrue(urls.get(0).getAsString().startsWith(server.baseUrl() + "files/"));

        // back on the list, the new remark is there with its tags and photo
        back(screen);
        // On return the list is loaded from the server and holds only the new remark.
        assertEquals(1, screen.talkAdapter.getData().size());
        assertEquals("态度差丶偷懒", text(remarkRow(screen, 0, R.id.tv_negative_tag)));
        assertEquals("做事麻利，爱干净", text(remarkRow(screen, 0, R.id.tv_remark)));
        assertEquals(1, ((RecyclerView) remarkRow(screen, 0, R.id.recyclerView)).getAdapter().getItemCount());
    }
}
