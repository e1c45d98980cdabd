/*
 * Drives the store management flow from the Mine tab. It opens the store list, adds a store
 * through the form and checks the row the stub server saved, then reopens that store from the list
 * and renames it. The list screen and the form both work on the server's "branches" collection.
 * After each form closes, the total text and row 1 are checked again to show that the list
 * reloaded.
 */
package com.teltevex.talentservice.mine;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.module.mine.store.AddStoreActivity;
import com.teltevex.talentservice.module.mine.store.StoreManagerActivity;

import org.junit.Test;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The company's stores, adding one and editing it. */
public class StoreTest extends MineTestBase {

    @Test
    public void newStoreIsAddedThenEdited() {
        adminOf(3);
        MainActivity main = openMine();
        tap(mineView(main, R.id.mEnquiryOfferRuleSettingLl));
        StoreManagerActivity stores = follow(main, StoreManagerActivity.class);
        assertText("共1家门店", stores.findViewById(R.id.tv_store_total));

        tap(stores.findViewById(R.id.iv_add));
        AddStoreActivity form = follow(stores, AddStoreActivity.class);
        // The hours area is hidden when the form opens to add a store; it shows when a listed
        // store is opened for editing further down.
        assertEquals(View.GONE, form.findViewById(R.id.store_time_area).getVisibility());
        type(form.findViewById(R.id.et_store_name), "辛家政三店");
        type(form.findViewById(R.id.et_store_phone), "13800001111");
        tap(form.findViewById(R.id.tv_submit));
        // A submit before a province, city and district is picked is refused with this toast, so
        // no row is saved yet.
        assertEquals("请选择省市区", toast());
        // Waits until the area picker reports its regions loaded before opening it, so the confirm
        // below has entries to pick.
        waitUntil(() -> form.mAreaPicker.loaded);
        tap(form.findViewById(R.id.store_province_city));
        // The picker is confirmed without scrolling, and the saved storeAddress below holds
        // "110101" as a result.
        tap(form.findViewById(R.id.btnSubmit));
        type(form.findViewById(R.id.et_store_address), "东华门大街1号");
        tap(form.findViewById(R.id.tv_submit));

        assertTrue(form.isFinishing());
        JsonObject added = server.store.first("branches", b -> "辛家政三店".equals(Store.str(b, "name")));
        // The new branch row carries the signed-in company's id, the same one the row count below
        // filters on.
        assertEquals(organ, Store.str(added, "companyId"));
        assertEquals("110101", Store.str(added, "storeAddress"));
        assertEquals("东华门大街1号", Store.str(added, "houseNumber"));
        assertText("共2家门店", stores.findViewById(R.id.tv_store_total));

        RecyclerView list = stores.findViewById(R.id.store_list_rv);
        // The list started with one store, so the new one is at position 1.
        tap(row(list, 1));
        AddStoreActivity detail = follow(stores, AddStoreActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.store_time_area).getVisibility());
        assertEquals("辛家政三店", ((EditText) detail.findViewById(R.id.et_store_name)).getText().toString());
        type(detail.findViewById(R.id.et_store_name), "辛家政东华门店");
        tap(detail.findViewById(R.id.tv_submit));

        // The rename changes the same server row, looked up by its id, and the company still has
        // two branches rather than three.
        assertEquals("辛家政东华门店", Store.str(server.store.byId("branches", Store.str(added, "id")), "name"));
        assertEquals(2, rows("branches", "companyId", organ).size());
        assertText("辛家政东华门店", row(list, 1).findViewById(R.id.org_name_text_view));
    }
}
