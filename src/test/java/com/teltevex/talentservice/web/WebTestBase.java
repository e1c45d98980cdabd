package com.teltevex.talentservice.web;

import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.contract.ContractTestBase;

import stubs.server.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the web tests share, on top of the contract tests' signed-in company: its contract shares
 * on the server, and the pages the web views load and the scripts the app runs in them.
 */
public abstract class WebTestBase extends ContractTestBase {

    /** The company's contract shares, as a purchase on the payment page would have left them. */
    protected void shares(int left) {
        JsonObject stock = new JsonObject();
        stock.addProperty("id", organ);
        stock.addProperty("contractInventory", left);
        synchronized (server.store) {
            server.store.save("contractStocks", stock);
        }
    }

    protected int sharesLeft() {
        synchronized (server.store) {
            return Integer.parseInt(Store.str(server.store.byId("contractStocks", organ), "contractInventory"));
        }
    }

    protected static String page(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    protected static String script(WebView view) {
        return shadowOf(view).getLastEvaluatedJavascript();
    }
}
