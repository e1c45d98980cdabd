/*
 * Tests the housekeeper tab of the main screen against rows placed in the stub server beforehand.
 * It covers the counts in the three tab labels, the collected and work-type filters, paging
 * through the adapter's load-more module, a reload started by an EventBus event, and the separate
 * search screen. Rows are added before openList so the first load already sees them. Navigation is
 * checked through the intents that the fragment or the search activity starts.
 */
package com.teltevex.talentservice.housekeeper;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.event.RefreshHouseKeeperList;
import com.teltevex.talentservice.module.housekeeper.add.AddHouseKeeperActivity;
import com.teltevex.talentservice.module.housekeeper.detail.HouseKeeperDetailActivity;
import com.teltevex.talentservice.module.housekeeper.list.view.DomesticFragment;
import com.teltevex.talentservice.module.housekeeper.search.SearchActivity2;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The housekeeper tab (tabs, counts, filters, paging) and the search. */
public class HousekeeperListTest extends HousekeeperTestBase {

    /** The main screen with a saved sign-in, then its 家政员 tab. */
    private static DomesticFragment openList() {
        return openMain(R.id.btn_domestic).domesticFragment;
    }

    private static String tab(DomesticFragment list, int id) {
        // Reads the pick_theme text inside the given tab view, which holds the label and its
        // count, such as 全部 3.
        return text(list.getView().findViewById(id), R.id.pick_theme);
    }

    @Test
    public void tabsCountsAndFiltersComeFromTheServerAndARowOpensTheDetail() {
        housekeeper("李阿姨", "13900000001", "110101198001011111", "1,2");
        housekeeper("赵阿姨", "13900000002", "110101198001011112", "3");
        JsonObject other = housekeeper("钱阿姨", "13900000003", "110101198001011113", "2");
        // The third housekeeper gets a different creator, so 我录入的 counts only the first two while
        // 全部 counts all three.
        other.addProperty("createUserId", "other");
        JsonObject collection = new JsonObject();
        collection.addProperty("userId", Store.str(user, "id"));
        collection.addProperty("belreriaId", Store.str(other, "id"));
        // The signed-in user has collected only that third housekeeper, which gives 我收藏的 1.
        server.store.save("collections", collection);

        DomesticFragment list = openList();
        assertEquals(3, list.houseKeeperAdapter.getData().size());
        assertEquals("全部 3", tab(list, R.id.tv_experience_all));
        assertEquals("我收藏的 1", tab(list, R.id.tv_experience_collection));
        assertEquals("我录入的 2", tab(list, R.id.tv_experience_entry));

        tap(list.getView().findViewById(R.id.tv_experience_collection));
        assertEquals(1, list.houseKeeperAdapter.getData().size());
        assertEquals("钱阿姨", text(row(list.houseKeeperListView, 0), R.id.tv_name));

        // 全部, then the work type 月嫂 from the type panel
        tap(list.getView().findViewById(R.id.tv_experience_all));
        tap(list.getView().findViewById(R.id.ll_work_type_filter));
        RecyclerView types = list.getView().findViewById(R.id.filter_list_view);
        // Row 2 of the type panel is 月嫂. It leaves two rows, matching the two housekeepers whose
        // work types include 2: 李阿姨 with 1,2 and 钱阿姨 with 2.
        tap(row(types, 2));
        assertEquals("月嫂", text(list.getView().findViewById(R.id.tv_all_type)));
        assertEquals(2, list.houseKeeperAdapter.getData().size());

        tap(row(list.houseKeeperListView, 0));
        // The first row of the filtered list belongs to 钱阿姨, and tapping it passes her id as the
        // id extra.
        assertEquals(Store.str(other, "id"), started(list.getActivity(), HouseKeeperDetailActivity.class).getStringExtra("id"));

        tap(list.getView().findViewById(R.id.line_add));
        assertEquals("house_keeper_list_add", started(list.getActivity(), AddHouseKeeperActivity.class).getStringExtra("house_keeper_edit_source"));
    }

    @Test
    public void pagingStopsAtTheLastPageAndARefreshEventReloads() {
        // Makes 25 rows with distinct 11-digit phones and 18-digit ID numbers built from i; for
        // example, i=7 gives 13900000107 and 110101198001012007.
        for (int i = 0; i < 25; i++) {
            housekeeper("阿姨" + i, "139000001" + String.format("%02d", i), "1101011980010120" + String.format("%02d", i), "1");
        }
        DomesticFragment list = openList();
        // The first page holds 20 of the 25 rows, and load-more is on because more rows remain.
        assertEquals(20, list.houseKeeperAdapter.getData().size());
        assertEquals(true, list.houseKeeperAdapter.getLoadMoreModule().isEnableLoadMore());

        // what scrolling to the end does: the load-more row asks for the next page
        list.houseKeeperAdapter.getLoadMoreModule().loadMoreToLoading();
        // Runs the load-more callback posted to the main looper before waiting for the request it
        // sends.
        ShadowLooper.idleMainLooper();
        waitForRequests();
        assertEquals(25, list.houseKeeperAdapter.getData().size());
        assertEquals(2, list.pageNum);
        // After page 2 brings the last 5 rows, load-more is turned off.
        assertEquals(false, list.houseKeeperAdapter.getLoadMoreModule().isEnableLoadMore());

        housekeeper("新阿姨", "13900000199", "110101198001012099", "1");
        // The event reloads from page 1: 20 rows are shown again, and the 全部 count now includes
        // the 26th housekeeper.
        EventBus.getDefault().post(new RefreshHouseKeeperList(true));
        waitForRequests();
        assertEquals(1, list.pageNum);
        assertEquals(20, list.houseKeeperAdapter.getData().size());
        assertEquals("全部 26", tab(list, R.id.tv_experience_all));
    }

    @Test
    public void searchByNameOrPhoneOpensTheDetail() {
        housekeeper("孙阿姨", "13900000301", "110101198001013001", "1");
        JsonObject zhou = housekeeper("周阿姨", "13900000302", "110101198001013002", "1");
        DomesticFragment list = openList();
        tap(list.getView().findViewById(R.id.search_btn));
        SearchActivity2 search = follow(list.getActivity(), SearchActivity2.class);

        // 0302 matches only 周阿姨's phone 13900000302; 孙阿姨's phone ends in 0301.
        type(search.findViewById(R.id.et_search), "0302");
        tap(search.findViewById(R.id.tv_Confirm));
        RecyclerView results = search.findViewById(R.id.search_list_view);
        // The results adapter is cast to BaseQuickAdapter only to read the size of its data.
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) results.getAdapter()).getData().size());
        assertEquals("周阿姨", text(row(results, 0), R.id.tv_name));

        tap(row(results, 0));
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(Store.str(zhou, "id"), detail.getStringExtra("id"));
    }
}
