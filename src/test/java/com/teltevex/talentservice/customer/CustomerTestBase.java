package com.teltevex.talentservice.customer;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.list.view.CustomerFragment;
import com.teltevex.talentservice.testing.AppTestBase;

import org.junit.Before;

import stubs.server.Store;

/** What the customer tests share: a signed-in staff member, customers' follow records, the way in. */
public abstract class CustomerTestBase extends AppTestBase {

    @Before
    public void signedIn() {
        signIn();
    }

    /** A follow record of the customer, as an earlier follow-up would have left it. */
    protected void followRecord(JsonObject customer, Integer preStatus, int currentStatus, String mark) {
        JsonObject row = new JsonObject();
        row.addProperty("customerId", Store.str(customer, "id"));
        row.addProperty("customerName", Store.str(customer, "name"));
        row.addProperty("preStatus", preStatus);
        row.addProperty("currentStatus", currentStatus);
        row.addProperty("mark", mark);
        row.addProperty("updateTime", "2024-01-02 09:30:00");
        row.addProperty("updateUserName", "店长");
        synchronized (server.store) {
            server.store.save("followRecords", row);
        }
    }

    protected JsonObject stored(JsonObject customer) {
        return server.store.byId("customers", Store.str(customer, "id"));
    }

    /** Starts the app as the launcher does (signed in: splash, then main) and opens the customer tab. */
    protected static CustomerFragment openCustomers() {
        return openMain(R.id.btn_customer).customerFragment;
    }

    /** Scrolls the list to its last row, as a person reading on would. */
    protected static void scrollToEnd(RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
    }
}
