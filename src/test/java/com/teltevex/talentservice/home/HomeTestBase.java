package com.teltevex.talentservice.home;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.testing.AppTestBase;

import org.junit.Before;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;

/** What the home tests share: a signed-in company admin, the main screen, the messages sent to the user. */
public abstract class HomeTestBase extends AppTestBase {

    @Before
    public void signedIn() {
        signIn();
    }

    /** Starts the app as the launcher does: with a saved sign-in the splash opens the main screen. */
    protected static MainActivity openMain() {
        return launch(MainActivity.class);
    }

    /** The one fragment of the main screen that is shown now. */
    protected static Fragment shownTab(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertEquals("two tabs shown at once", null, shown);
                shown = fragment;
            }
        }
        return shown;
    }

    /** A message the platform sent to the signed-in user. */
    protected JsonObject message(String content, String sendTime, int readStatus) {
        JsonObject row = new JsonObject();
        row.addProperty("companyId", organ);
        row.addProperty("userId", Store.str(user, "id"));
        row.addProperty("msgContent", content);
        row.addProperty("msgSendTime", sendTime);
        row.addProperty("readStatus", readStatus);
        synchronized (server.store) {
            return server.store.save("messages", row);
        }
    }
}
