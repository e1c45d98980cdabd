/*
 * Tests staff management from the Mine tab: the staff list, the add and edit form, its store
 * picker and its eight permission switches. It checks what each save writes to the server's staff
 * rows. Both tests add a second store to the company, so the picker always lists two. pickStores
 * and returnResult carry the picker's choice back to the form. permission reads one key's value
 * from a staff row's permissions array.
 */
package com.teltevex.talentservice.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.module.mine.staff.AddStaffActivity;
import com.teltevex.talentservice.module.mine.staff.StaffManagerActivity;
import com.teltevex.talentservice.module.mine.staff.StoreSelectActivity;

import org.junit.Test;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The staff list, adding and editing staff with their stores and permissions. */
public class StaffTest extends MineTestBase {

    private StaffManagerActivity openStaff(MainActivity main) {
        tap(mineView(main, R.id.mStaffManagerLl));
        return follow(main, StaffManagerActivity.class);
    }

    /** Opens the store picker from the form, taps the stores at these rows, confirms and hands the result back. */
    private static void pickStores(AddStaffActivity form, int... rows) {
        // The picker opens from the store field, and it lists the current branch plus the store
        // each test adds.
        tap(form.findViewById(R.id.tv_owned_store));
        StoreSelectActivity select = follow(form, StoreSelectActivity.class);
        RecyclerView stores = select.findViewById(R.id.store_list_rv);
        assertEquals(2, stores.getAdapter().getItemCount());
        for (int row : rows) {
            tap(row(stores, row));
        }
        tap(select.findViewById(R.id.tv_commit));
        // returnResult passes the picker's result to the form, so the store field shows the
        // choice.
        returnResult(select, form);
    }

    /**
     * A missing key throws an AssertionError, so an absent permission fails the test instead of
     * reading as a value.
     */
    private static int permission(JsonObject staff, String key) {
        for (JsonElement e : staff.getAsJsonArray("permissions")) {
            if (key.equals(Store.str(e.getAsJsonObject(), "key"))) {
                return e.getAsJsonObject().get("value").getAsInt();
            }
        }
        throw new AssertionError("no permission " + key);
    }

    @Test
    public void newStaffGetsStoresStatusAndPermissions() {
        adminOf(3);
        store("辛家政二店");
        MainActivity main = openMine();
        StaffManagerActivity list = openStaff(main);
        RecyclerView rows = list.findViewById(R.id.staff_list_rv);
        // Only one member is listed before adding, and the new one appears at row 1.
        assertEquals(1, rows.getAdapter().getItemCount());

        tap(list.findViewById(R.id.iv_add));
        AddStaffActivity form = follow(list, AddStaffActivity.class);
        type(form.findViewById(R.id.et_name), "李四");
        type(form.findViewById(R.id.et_phone), "13912345678");
        tap(form.findViewById(R.id.tv_save));
        // Name and phone alone are refused for the missing store.
        assertEquals("请选择所属门店", toast());
        pickStores(form, 0);
        assertText(Store.str(branch, "name"), form.findViewById(R.id.tv_owned_store));
        tap(form.findViewById(R.id.tv_save));
        // Once a store is chosen, the status is the next field required.
        assertEquals("请选择门店状态", toast());
        tap(form.findViewById(R.id.tv_status_normal));
        // staff and store management start switched off, the others on: the first switch grants 人员管理
        RecyclerView switches = form.findViewById(R.id.rv_permission_list);
        assertEquals(8, switches.getAdapter().getItemCount());
        row(switches, 0).findViewById(R.id.switch_view).performClick();
        tap(form.findViewById(R.id.tv_save));

        assertTrue(form.isFinishing());
        JsonObject staff = server.store.first("staff", s -> "13912345678".equals(Store.str(s, "phone")));
        assertEquals("李四", Store.str(staff, "name"));
        // branchIds holds only the current branch, picked at row 0.
        assertEquals("[\"" + Store.str(branch, "id") + "\"]", staff.get("branchIds").toString());
        // 正常 is saved as status "1", and the next test shows 停用 saved as "0".
        assertEquals("1", Store.str(staff, "status"));
        // The flipped switch is 1, store management left untouched is 0, and insurance keeps its
        // default of 1.
        assertEquals(1, permission(staff, "ifPersonManagement"));
        assertEquals(0, permission(staff, "ifStoreManagement"));
        assertEquals(1, permission(staff, "ifUseInsurance"));
        // The list has reloaded with the new member.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertText("李四", row(rows, 1).findViewById(R.id.tv_staff_name));
    }

    @Test
    public void editKeepsPermissionsAndLetsAPreselectedStoreGo() {
        adminOf(3);
        JsonObject second = store("辛家政二店");
        // The member is seeded in both stores before the app opens, so the form loads that state.
        JsonObject zhao = staff("赵五", "13912340000", branch, second);
        // store management granted and insurance withheld, the opposite of a new member's switches
        zhao.add("permissions", new Gson().fromJson("[{key:ifStoreManagement,value:1},{key:ifUseInsurance,value:0}]", JsonArray.class));
        MainActivity main = openMine();
        StaffManagerActivity list = openStaff(main);
        RecyclerView rows = list.findViewById(R.id.staff_list_rv);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 is the seeded member, after the one member listed first.
        tap(row(rows, 1));
        AddStaffActivity form = follow(list, AddStaffActivity.class);
        // The form shows the member's store names joined by a newline.
        assertText(Store.str(branch, "name") + "\n辛家政二店", form.findViewById(R.id.tv_owned_store));
        assertEquals(8, ((RecyclerView) form.findViewById(R.id.rv_permission_list)).getAdapter().getItemCount());

        // both stores come preselected; the first is taken away again
        tap(form.findViewById(R.id.tv_owned_store));
        StoreSelectActivity select = follow(form, StoreSelectActivity.class);
        RecyclerView stores = select.findViewById(R.id.store_list_rv);
        // Preselected stores show the icon, and tapping one makes it invisible, leaving only the
        // second chosen.
        assertEquals(View.VISIBLE, row(stores, 0).findViewById(R.id.iv_item_icon).getVisibility());
        assertEquals(View.VISIBLE, row(stores, 1).findViewById(R.id.iv_item_icon).getVisibility());
        tap(row(stores, 0));
        assertEquals(View.INVISIBLE, row(stores, 0).findViewById(R.id.iv_item_icon).getVisibility());
        tap(select.findViewById(R.id.tv_commit));
        returnResult(select, form);
        assertText("辛家政二店", form.findViewById(R.id.tv_owned_store));
        // 停用 is chosen, which the save stores as status "0".
        tap(form.findViewById(R.id.tv_status_disable));
        tap(form.findViewById(R.id.tv_save));

        JsonObject staff = server.store.first("staff", s -> "13912340000".equals(Store.str(s, "phone")));
        JsonArray ids = staff.getAsJsonArray("branchIds");
        // Only the second store remains in branchIds after the first is deselected.
        assertEquals("[\"" + Store.str(second, "id") + "\"]", ids.toString());
        assertEquals("0", Store.str(staff, "status"));
        assertEquals(8, staff.getAsJsonArray("permissions").size());
        assertEquals(1, permission(staff, "ifStoreManagement"));
        assertEquals(0, permission(staff, "ifUseInsurance"));
        // 赵五 no longer works in the current store
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
