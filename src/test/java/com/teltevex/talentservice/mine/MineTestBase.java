package com.teltevex.talentservice.mine;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.testing.AppTestBase;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;

/** What the Mine tests share: a signed-in admin, the company's stores and staff, the Mine tab. */
public abstract class MineTestBase extends AppTestBase {

    /** The admin of a company in this review status signed in, with no name of their own (Mine shows the nickname). */
    protected void adminOf(int status) {
        signIn();
        review(company, status);
        synchronized (server.store) {
            user.remove("name");
        }
    }

    /** One more store of the admin's company. */
    protected JsonObject store(String name) {
        JsonObject row = new JsonObject();
        row.addProperty("companyId", organ);
        row.addProperty("name", name);
        row.addProperty("phone", "02088886666");
        row.addProperty("storeAddress", "110101");
        row.addProperty("houseNumber", "1号");
        synchronized (server.store) {
            return server.store.save("branches", row);
        }
    }

    /** A staff member (not admin) of the company working in these stores. */
    protected JsonObject staff(String name, String phone, JsonObject... stores) {
        JsonObject user = user(phone, PASSWORD);
        JsonObject row = new JsonObject();
        row.addProperty("userId", Store.str(user, "id"));
        row.addProperty("companyId", organ);
        row.addProperty("name", name);
        row.addProperty("phone", phone);
        row.addProperty("admin", false);
        row.addProperty("status", 1);
        JsonArray ids = new JsonArray();
        for (JsonObject store : stores) {
            ids.add(Store.str(store, "id"));
        }
        row.add("branchIds", ids);
        synchronized (server.store) {
            return server.store.save("staff", row);
        }
    }

    /** Starts the app signed in and opens the Mine tab of the main screen. */
    protected static MainActivity openMine() {
        return openMain(R.id.btn_mine);
    }

    /** A view of the Mine tab. */
    protected static <T extends View> T mineView(MainActivity main, int id) {
        return main.mineFragment.getView().findViewById(id);
    }

    protected static void assertText(String expected, View view) {
        assertEquals(expected, text(view));
    }
}
