/*
 * Tests the service items screen against the server's workTypes rows. Dragging and toggling change
 * only the screen until it is left, and then the order and on/off status are saved. stored renders
 * the server rows in order, marking switched-off items with "-", so before and after lists can be
 * compared item by item. The second test checks that the last item still on cannot be switched
 * off.
 */
package com.teltevex.talentservice.mine;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.module.mine.serviceitem.ServiceItemsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The service items, reordered by drag and switched on or off, saved on leaving. */
public class ServiceItemsTest extends MineTestBase {

    private ServiceItemsActivity openServiceItems() {
        // Status 3 lets the service items entry open directly instead of prompting for the
        // qualification.
        adminOf(3);
        MainActivity main = openMine();
        tap(mineView(main, R.id.mServiceProjectLl));
        return follow(main, ServiceItemsActivity.class);
    }

    /** Names of the stored service items in their order, each with "-" when switched off. */
    private static List<String> stored() {
        List<String> names = new ArrayList<>();
        for (JsonObject type : server.store.all("workTypes")) {
            // Status "1" is read as switched off, and any other value as on.
            names.add(Store.str(type, "name") + ("1".equals(Store.str(type, "status")) ? "-" : ""));
        }
        return names;
    }

    @Test
    public void dragAndSwitchAreSavedWhenLeaving() {
        ServiceItemsActivity screen = openServiceItems();
        RecyclerView list = screen.findViewById(R.id.mSwipeRv);
        List<String> before = stored();
        assertEquals(before.size(), list.getAdapter().getItemCount());
        assertText(before.get(0), row(list, 0).findViewById(R.id.tv_name));

        // a long-press drag of the first item onto the second
        screen.itemMoveCallback.onItemMove(list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        assertText(before.get(0), row(list, 1).findViewById(R.id.tv_name));
        tap(row(list, 2).findViewById(R.id.checkToggle));
        // Saving happens on leaving, so the stored rows are only checked after the back button is
        // tapped.
        tap(screen.findViewById(R.id.btn_back));

        assertTrue(screen.isFinishing());
        List<String> after = stored();
        // The first two items are swapped, the third is switched off, and the rest are unchanged.
        assertEquals(before.get(1), after.get(0));
        assertEquals(before.get(0), after.get(1));
        assertEquals(before.get(2) + "-", after.get(2));
        assertEquals(before.subList(3, before.size()), after.subList(3, after.size()));
    }

    @Test
    public void theLastItemSwitchedOnStaysOn() {
        ServiceItemsActivity screen = openServiceItems();
        RecyclerView list = screen.findViewById(R.id.mSwipeRv);
        int count = list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            // Every toggle is tapped in order, and the toast and checks below show the last one
            // staying on.
            tap(row(list, i).findViewById(R.id.checkToggle));
        }
        assertEquals("至少有一个服务项目开启状态", toast());
        screen.onBackPressed();
        // Back also saves, and settle lets that request finish before the rows are read.
        settle();
        List<String> after = stored();
        for (int i = 0; i < count - 1; i++) {
            assertTrue(after.get(i), after.get(i).endsWith("-"));
        }
        assertTrue(after.get(count - 1), !after.get(count - 1).endsWith("-"));
    }
}
