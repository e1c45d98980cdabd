/*
 * Covers the customer tab list against server data: per-status tab counts, twenty-row pages loaded
 * on scroll, switching tabs, the sort menu and pull-to-refresh, then the per-row dial, follow-up
 * and open-detail buttons. Refresh is fired by reading SwipeRefreshLayout's private listener
 * through reflection and calling it directly.
 */
package com.teltevex.talentservice.customer;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.detail.view.CustomerDetailActivity;
import com.teltevex.talentservice.module.customer.list.view.CustomerFragment;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer tab (status tabs with counts, sort, paging, refresh, row buttons). */
public class CustomerListTest extends CustomerTestBase {

    @Test
    public void tabsCountPageSortAndRefresh() throws Exception {
        // Phones run from 13800000011 to 13800000035, all eleven digits. The twenty-five 待跟进
        // customers fill one page of 20 plus a second page of 5.
        for (int i = 1; i <= 25; i++) {
            customer("客户" + i, "138000000" + (10 + i), 1);
        }
        customer("跟进中的", "13800000100", 2);
        customer("签了的", "13800000101", 3);

        CustomerFragment list = openCustomers();
        assertEquals("待跟进 25", text(list.customerToFollowUp, R.id.pick_theme));
        assertEquals("跟进中 1", text(list.customerInFollowUp, R.id.pick_theme));
        assertEquals("已签单 1", text(list.customerHasSigned, R.id.pick_theme));
        assertEquals("已流失 0", text(list.customerHasFailure, R.id.pick_theme));
        assertEquals(20, list.customerAdapter.getData().size());
        // The last one added, 客户25, comes first by default.
        assertEquals("客户25", text(row(list.customerList, 0), R.id.customer_item_name));

        // scrolling to the end loads page 2, the last one
        scrollToEnd(list.customerList);
        settle();
        // Asking for row 24 lays out the last of the 25 rows, which exists only if the second page
        // was appended.
        row(list.customerList, 24);
        assertEquals(25, list.customerAdapter.getData().size());

        tap(list.contentView.findViewById(R.id.customerInFollowUp));
        assertEquals(1, list.customerAdapter.getData().size());
        assertEquals("跟进中的", list.customerAdapter.getData().get(0).getName());

        // sort: oldest first
        tap(list.contentView.findViewById(R.id.customerToFollowUp));
        tap(list.contentView.findViewById(R.id.tv_sort));
        assertEquals(View.VISIBLE, list.rlSort.getVisibility());
        // Picking option 1 closes the panel and reorders the list, putting 客户1 at the top.
        tap(row(list.rvBelowSort, 1));
        assertEquals(View.GONE, list.rlSort.getVisibility());
        assertEquals("客户1", list.customerAdapter.getData().get(0).getName());

        // pull to refresh shows what was added meanwhile
        customer("新来的", "13800000102", 1);
        // SwipeRefreshLayout keeps its listener in the private field mListener with no getter, so
        // reflection is used to call onRefresh without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.customerListRefresh)).onRefresh();
        settle();
        assertEquals("待跟进 26", text(list.customerToFollowUp, R.id.pick_theme));
        // After the reload the spinner must be off, and the count includes the customer added
        // after the list opened.
        assertFalse(list.customerListRefresh.isRefreshing());
    }

    @Test
    public void rowDialsWritesFollowUpAndOpensDetail() {
        JsonObject wang = customer("王女士", "13800000001", 1);
        CustomerFragment list = openCustomers();

        // The row's call button starts the dialer with the phone as a tel: URI.
        tap(row(list.customerList, 0).findViewById(R.id.call));
        Intent dial = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());

        tap(row(list.customerList, 0).findViewById(R.id.add_follow_up));
        assertTrue(dialog().isShowing());
        type(dialog().findViewById(R.id.et_dialog_input), "约了周六面试");
        tap(dialog().findViewById(R.id.btn_dialog_confirm));
        // Exactly one follow record is stored for this customer, with the typed text as mark. The
        // row's follow info shows the same text at once.
        List<JsonObject> records = server.store.find("followRecords", r -> Store.str(wang, "id").equals(Store.str(r, "customerId")));
        assertEquals(1, records.size());
        assertEquals("约了周六面试", Store.str(records.get(0), "mark"));
        assertEquals("约了周六面试", text(row(list.customerList, 0).findViewById(R.id.customer_item_follow_info), R.id.detail_content));

        tap(row(list.customerList, 0));
        Intent detail = started(list.getActivity(), CustomerDetailActivity.class);
        // The detail is opened with the customer's id in the customer_id extra.
        assertEquals(Store.str(wang, "id"), detail.getStringExtra("customer_id"));
    }
}
