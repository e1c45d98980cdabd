/*
 * Tests the home tab of the main screen against server data: the start-up data cached in
 * AppConfigManager, which banners show and what a banner tap loads, the message and to-do cards,
 * the today/week/month counters, the empty placeholders, and the message page's effect on the
 * cards. Data is written to the store before openMain, or between a load and a refresh to show
 * that the refresh reads it again. Private helpers save banner rows, read one part of a card,
 * count the expected rows for a period, and fetch SwipeRefreshLayout's private listener by
 * reflection.
 */
package com.teltevex.talentservice.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.contract.webview.MessageWebActivity;
import com.teltevex.talentservice.module.home.view.BannerJumpActivity;
import com.teltevex.talentservice.module.home.view.HomeFragment;
import com.teltevex.talentservice.module.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;

import app.config.AppConfigManager;
import stubs.server.HousekeeperRoutes;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Start-up data, the home tab's banners, cards and refresh, the banner and message pages. */
public class HomeTabTest extends HomeTestBase {

    @Test
    public void startUpDataIsKeptForTheOtherScreens() {
        // After start-up, AppConfigManager's enums, work types, user and permissions must match
        // what the server serves, so later reads come from this cache.
        openMain();
        AppConfigManager config = AppConfigManager.getInstance();
        assertEquals(HousekeeperRoutes.ENUMS.getAsJsonArray("gender").size(), config.getBasicInfoEnums().getGender().size());
        assertEquals(server.store.all("workTypes").get(0).get("name").getAsString(), config.getWorkTypes().get(0).getName());
        assertEquals(Store.str(user, "phone"), config.getUserInfo().getPhone());
        assertEquals(Integer.valueOf(1), config.getUserPermissions().getIsAdmin());
    }

    @Test
    public void homeShowsTheCompanysBannersAndOpensTheirPages() {
        // Four banners are saved: two live ones, for this company and for the platform (null
        // saasId); one taken down (putawayStatus 0); and one of another company. Only the first
        // two are expected in the pager.
        banner(organ, 2, "https://h5.example/ours", 1);
        banner(null, 1, "https://h5.example/platform", 1);
        banner(organ, 3, "https://h5.example/taken-down", 0);
        banner("1", 0, "https://h5.example/other-company", 1);
        MainActivity main = openMain();
        assertEquals(Store.str(branch, "name"), text(main.findViewById(R.id.tv_home_title)));

        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        // Page 0 is the platform banner with sort 1, ahead of the company's sort 2, so pages
        // follow sort order.
        View page = (View) pager.getAdapter().instantiateItem(pager, 0);
        page.performClick();
        Intent intent = started(main, BannerJumpActivity.class);
        BannerJumpActivity jump = Robolectric.buildActivity(BannerJumpActivity.class, intent).setup().get();
        // The banner page loads the link with statusBarHeight and source parameters appended, as
        // the shadow WebView reports.
        assertEquals("https://h5.example/platform?statusBarHeight=24&source=login", shadowOf(jump.mBannerWeb).getLastLoadedUrl());
    }

    @Test
    public void cardsCountUnreadMessagesAndOpenToDosFromTheStoredRecords() {
        // The two messages saved with 0 are the ones the card counts as unread, giving 2.
        message("合同已到期", "2024-03-01 09:00:00", 0);
        message("新的面试预约", "2024-03-02 09:00:00", 0);
        message("已读的通知", "2024-03-03 09:00:00", 1);
        customer("王女士", "13500000001", 1);
        customer("李先生", "13500000002", 1);
        customer("赵先生", "13500000003", 3);
        MainActivity main = openMain();

        assertEquals("2", text(main, R.id.hmov_message, R.id.number_view));
        // The description shows the newest message by time, even though it is already read.
        assertEquals("已读的通知", text(main, R.id.hmov_message, R.id.desc_view));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_message_red).getVisibility());
        assertEquals("2", text(main, R.id.hmov_up_coming, R.id.number_view));
        // The to-do card counts the two status-1 customers and describes 李先生 in the 待跟进 wording.
        assertEquals("客户李先生待跟进，请及时联系", text(main, R.id.hmov_up_coming, R.id.desc_view));

        // a later message and a customer followed up; pulling the page down reloads the cards
        message("新客户咨询", "2024-03-06 09:00:00", 0);
        // The stored object is changed in place, and the refreshed card's count of 1 shows that
        // the next request sees status 2.
        JsonObject followed = server.store.first("customers", c -> "李先生".equals(Store.str(c, "name")));
        followed.addProperty("status", 2);
        SwipeRefreshLayout refresh = main.findViewById(R.id.srl_refresh);
        // The spinner is switched on by hand, as a real pull would, so the later check that it
        // turns off after the reload has meaning.
        refresh.setRefreshing(true);
        refreshListener(refresh).onRefresh();
        waitForRequests();
        assertEquals("3", text(main, R.id.hmov_message, R.id.number_view));
        assertEquals("新客户咨询", text(main, R.id.hmov_message, R.id.desc_view));
        assertEquals("1", text(main, R.id.hmov_up_coming, R.id.number_view));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void countersShowWhatTheCompanyAddedTodayThisWeekAndThisMonth() {
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        LocalDate first = today.withDayOfMonth(1);
        // customers added today, on this week's Monday and on the last day of last month
        LocalDate[] added = {today, monday, first.minusDays(1)};
        for (int i = 0; i < added.length; i++) {
            // createTime is set on the stored object the helper returns, replacing whatever time
            // the helper gave it.
            customer("客户" + i, "1350000001" + i, 2).addProperty("createTime", added[i] + " 09:00:00");
        }
        housekeeper("冯阿姨", "13700000001", "440101198001011201").addProperty("createTime", today + " 09:00:00");
        // This housekeeper keeps the helper's createTime and is expected in none of the periods,
        // while the one created today counts in all three.
        housekeeper("陈阿姨", "13700000002", "440101198001011202");
        JsonObject contract = new JsonObject();
        contract.addProperty("companyId", organ);
        contract.addProperty("createTime", today + " 09:00:00");
        synchronized (server.store) {
            server.store.save("contracts", contract);
        }
        MainActivity main = openMain();

        // The expected customer count comes from count rather than a constant, because it depends
        // on the weekday. On a Wednesday in mid-month, today gives 1, this week 2 (today and
        // Monday) and this month 2, since the last day of last month is never counted.
        assertCounters(main, "1", count(added, today), "1");
        tap(main.findViewById(R.id.tv_this_week));
        assertCounters(main, "1", count(added, monday), "1");
        tap(main.findViewById(R.id.tv_this_month));
        assertCounters(main, "1", count(added, first), "1");
    }

    @Test
    public void noMessagesAndNoToDosShowPlaceholders() {
        MainActivity main = openMain();
        // With no messages the number is empty rather than 0.
        assertEquals("", text(main, R.id.hmov_message, R.id.number_view));
        assertEquals("暂无最新消息", text(main, R.id.hmov_message, R.id.desc_view));
        assertEquals("暂无待办内容", text(main, R.id.hmov_up_coming, R.id.desc_view));
        assertEquals(View.GONE, main.findViewById(R.id.iv_message_red).getVisibility());
    }

    @Test
    public void theMessagePageLoadsItsAddressAndRefreshesTheHomeCards() {
        MainActivity main = openMain();
        message("押金已退还", "2024-03-07 09:00:00", 0);
        // as BaseWebviewActivity.start puts the page's extras
        Intent intent = new Intent(main, MessageWebActivity.class)
                .putExtra("webUrl", "https://h5.example/message?statusBarHeight=24")
                .putExtra("webUTitle", "消息通知")
                .putExtra("isShowTitle", false)
                .putExtra("isAllScreen", true)
                .putExtra("webType", 8);
        // The page is built directly with those extras and must load webUrl unchanged.
        MessageWebActivity page = Robolectric.buildActivity(MessageWebActivity.class, intent).setup().get();
        assertEquals("https://h5.example/message?statusBarHeight=24", shadowOf(page.mainWebview).getLastLoadedUrl());
        waitForRequests();
        // Pending requests and then the main looper are drained before the cards are read; the
        // card then counts the message stored after main opened as its one unread message.
        ShadowLooper.idleMainLooper();
        assertEquals("1", text(main, R.id.hmov_message, R.id.number_view));
        assertEquals("押金已退还", text(main, R.id.hmov_message, R.id.desc_view));
    }

    private void banner(String saasId, int sort, String link, int putawayStatus) {
        JsonObject row = new JsonObject();
        row.addProperty("saasId", saasId);
        row.addProperty("sort", sort);
        row.addProperty("bannerLinkUrl", link);
        // Photo URLs point at the server's base URL, with one file per sort value.
        row.addProperty("bannerPhotoUrl", server.baseUrl() + "files/banner-" + sort + ".png");
        row.addProperty("putawayStatus", putawayStatus);
        row.addProperty("isDel", 0);
        synchronized (server.store) {
            server.store.save("banners", row);
        }
    }

    /** How many of the days are on or after the first day of the period. */
    private static String count(LocalDate[] days, LocalDate from) {
        // Counts the days not before from, so from itself is included. For {today, Monday, last
        // day of last month} with from set to Monday, on a Wednesday in mid-month, the result is
        // 2.
        return String.valueOf(Arrays.stream(days).filter(d -> !d.isBefore(from)).count());
    }

    private static void assertCounters(MainActivity main, String housekeepers, String customers, String contracts) {
        assertEquals(housekeepers, text(main, R.id.total_number_tv, R.id.number_view));
        assertEquals(customers, text(main, R.id.customer_number_tv, R.id.number_view));
        assertEquals(contracts, text(main, R.id.contract_number_tv, R.id.number_view));
    }

    /**
     * Finds the part view inside one home card and returns its text.
     */
    private static String text(MainActivity main, int card, int part) {
        return text(main.findViewById(card).findViewById(part));
    }

    /** The listener HomeFragment set, as SwipeRefreshLayout calls it when the page is pulled down. */
    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) {
        // A missing or inaccessible field fails the test as an AssertionError, so callers need not
        // declare a checked exception.
        try {
            Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) field.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
