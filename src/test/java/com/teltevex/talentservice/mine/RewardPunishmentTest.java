/*
 * Tests the rewards and punishments screens reached from the home tab. It adds a record with
 * photos past the form's validation toasts, finds it in the list and opens its detail and photo
 * preview. It also loads the list page by page. Records are seeded straight into the server's
 * rewardPunishments rows for the company, and the list adapter's data counts what has loaded.
 */
package com.teltevex.talentservice.mine;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.module.rewardpunishment.add.AddRewardPunishmentInfoActivity;
import com.teltevex.talentservice.module.rewardpunishment.detail.RewardPunishmentInfoDetailActivity;
import com.teltevex.talentservice.module.rewardpunishment.list.RewardPunishmentListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.net.HttpClient;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rewards and punishments from the home menu: list with paging, add with photos, detail. */
public class RewardPunishmentTest extends MineTestBase {

    /** The home tab's 奖惩管理 entry (open to a company under review). */
    private RewardPunishmentListActivity openList() {
        // The main screen opens on the Mine tab and is switched to home, where the entry lives.
        MainActivity main = openMine();
        tap(main.findViewById(R.id.btn_home));
        tap(main.findViewById(R.id.ll_reward_punishment));
        return follow(main, RewardPunishmentListActivity.class);
    }

    /**
     * The type alternates with i: 1 + i % 2 gives 2 for record 1, 1 for record 2, and so on.
     */
    private void record(int i) {
        JsonObject row = new JsonObject();
        row.addProperty("companyId", organ);
        row.addProperty("type", 1 + i % 2);
        row.addProperty("rewardPunishmentName", "记录" + i);
        row.addProperty("rewardPunishmentDetails", "详情" + i);
        row.add("photoList", new JsonArray());
        synchronized (server.store) {
            server.store.save("rewardPunishments", row);
        }
    }

    @Test
    public void recordWithPhotosIsAddedListedAndShown() throws Exception {
        adminOf(3);
        RewardPunishmentListActivity list = openList();
        // The empty view shows while the company has no records.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_list_empty_view).getVisibility());
        tap(list.findViewById(R.id.ic_add_reward_punishment));
        AddRewardPunishmentInfoActivity form = follow(list, AddRewardPunishmentInfoActivity.class);
        type(form.findViewById(R.id.reward_punishment_name_et), "月度服务之星");
        tap(form.findViewById(R.id.tv_save));
        // A name alone is refused for the missing type.
        assertEquals("类型不能为空", toast());
        // Tapping the type view picks the type saved as "1", which the detail shows as 奖励.
        tap(form.findViewById(R.id.reward_type_tv));
        type(form.findViewById(R.id.reward_punishment_detail_et), "客户表扬三次");
        tap(form.findViewById(R.id.tv_save));
        assertEquals("证明照片不能为空", toast());

        RecyclerView photos = form.findViewById(R.id.reward_punishment_img_rv);
        tapPicker(row(photos, 0));
        // After two photos are picked the grid holds three items, one more than the photos, while
        // the saved record keeps only the two.
        pick(image("proof1"), image("proof2"));
        assertEquals(3, photos.getAdapter().getItemCount());
        tap(form.findViewById(R.id.tv_save));

        assertEquals("提交成功", toast());
        assertTrue(form.isFinishing());
        // The company's only record is the one just submitted.
        JsonObject saved = rows("rewardPunishments", "companyId", organ).get(0);
        assertEquals("月度服务之星", Store.str(saved, "rewardPunishmentName"));
        assertEquals("1", Store.str(saved, "type"));
        assertEquals(2, saved.getAsJsonArray("photoList").size());

        RecyclerView rows = list.findViewById(R.id.rv_list);
        // The list has reloaded after the form finished and now holds the new record.
        assertEquals(1, list.adapter.getData().size());
        tap(row(rows, 0));
        RewardPunishmentInfoDetailActivity detail = follow(list, RewardPunishmentInfoDetailActivity.class);
        assertText("月度服务之星", detail.findViewById(R.id.tv_reward_punishment_name));
        assertText("奖励", detail.findViewById(R.id.tv_reward_punishment_type));
        assertText("客户表扬三次", detail.findViewById(R.id.tv_reward_punishment_detail));
        RecyclerView images = detail.findViewById(R.id.rv_reward_punishment_img);
        assertEquals(2, images.getAdapter().getItemCount());
        // Tapping the second image must open the preview at index 1.
        tap(row(images, 1));
        // the photos open full screen at the tapped one
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The preview's pager is the first child of the dialog's content view.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void listPagesTwentyAtATimeUntilTheLastPage() {
        adminOf(3);
        // Twenty-five records are one page of twenty plus five more.
        for (int i = 1; i <= 25; i++) {
            record(i);
        }
        RewardPunishmentListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertEquals(20, list.adapter.getData().size());
        // The newest record comes first, so record 25 tops the first page.
        assertText("记录25", row(rows, 0).findViewById(R.id.rewardPunishmentName));

        // the last row comes into view: the next page is loaded and is the last
        row(rows, 20);
        // settle lets the page request and its callback finish before the count is read.
        settle();
        assertEquals(25, list.adapter.getData().size());
        // The five older records are appended, so record 1 ends up at position 24.
        assertText("记录1", row(rows, 24).findViewById(R.id.rewardPunishmentName));
        // Position 25 is past the final record, and binding it must start no request: the data
        // stays at 25 and no call is running.
        row(rows, 25);
        settle();
        assertEquals(25, list.adapter.getData().size());
        assertEquals(0, HttpClient.getInstance().getClient().dispatcher().runningCallsCount());
    }
}
