/*
 * Drives the main screen through its own views under Robolectric. Bottom tabs and home entries
 * switch the one visible fragment, and back presses spaced by real sleeps decide when the activity
 * finishes. A recreated activity must keep exactly one fragment per tag. Each test starts signed
 * in through the base class and reads the current tab with shownTab, which also fails if two
 * fragments are visible at once.
 */
package com.teltevex.talentservice.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.list.view.CustomerFragment;
import com.teltevex.talentservice.module.home.view.HomeFragment;
import com.teltevex.talentservice.module.housekeeper.list.view.DomesticFragment;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.module.mine.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main screen's tabs and leaving with back (logging out: SettingLogoutTest). */
public class MainScreenTest extends HomeTestBase {

    @Test
    public void bottomTabsSwitchBetweenHomeCustomersHousekeepersAndMine() {
        MainActivity main = openMain();
        assertTrue(shownTab(main) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.tv_home).isSelected());

        tap(main.findViewById(R.id.btn_customer));
        // The CustomerFragment instance is kept so the later return to this tab can be compared by
        // identity, not only by type.
        Fragment customers = shownTab(main);
        assertTrue(customers instanceof CustomerFragment);
        assertTrue(main.findViewById(R.id.tv_customer).isSelected());
        assertFalse(main.findViewById(R.id.tv_home).isSelected());

        tap(main.findViewById(R.id.btn_domestic));
        assertTrue(shownTab(main) instanceof DomesticFragment);
        tap(main.findViewById(R.id.btn_mine));
        assertTrue(shownTab(main) instanceof MineFragment);
        tap(main.findViewById(R.id.btn_customer));
        // the customer list made before is shown again; only the shown tab is resumed
        assertEquals(customers, shownTab(main));
        // Checks all four tabs. The expected value is true only for the customers fragment, so it
        // alone must be RESUMED while the hidden home, housekeeper and mine fragments must not be.
        for (Fragment tab : new Fragment[]{main.homeFragment, main.customerFragment, main.domesticFragment, main.mineFragment}) {
            assertEquals(tab == customers, tab.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED);
        }
        tap(main.findViewById(R.id.btn_home));
        assertTrue(shownTab(main) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.tv_home).isSelected() && !main.findViewById(R.id.tv_customer).isSelected());
    }

    @Test
    public void homeEntriesOpenTheCustomerAndHousekeeperTabs() {
        MainActivity main = openMain();
        // ll_customer and ll_resume_manager sit inside the home fragment's layout and are found
        // through the activity's view tree; each one switches the bottom tab as well.
        tap(main.findViewById(R.id.ll_customer));
        assertTrue(shownTab(main) instanceof CustomerFragment);
        tap(main.findViewById(R.id.btn_home));
        tap(main.findViewById(R.id.ll_resume_manager));
        assertTrue(shownTab(main) instanceof DomesticFragment);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = openMain();
        // Timeline of the three presses: at t=0 the press warns. At about t=2.1 s the press is
        // outside the 2 s window, so it only warns again and starts a new window. At about t=3.1 s
        // the press comes 1 s after the previous one and finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        sleep(2100);
        main.onBackPressed();
        assertFalse("a press after 2 s only warns again", main.isFinishing());
        sleep(1000);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The interval is measured on the wall clock (System.currentTimeMillis). */
    @Test
    public void aRecreatedMainScreenKeepsOneFragmentPerTab() {
        openMain();
        // A second activity is built directly so its controller can recreate it. The domestic tab
        // is opened first so that both the home and domestic fragments exist before recreation.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tap(controller.get().findViewById(R.id.btn_domestic));
        controller.recreate();
        MainActivity main = controller.get();
        int home = 0;
        int domestic = 0;
        // Fragments are counted by tag. The fragment manager restores the old ones from saved
        // state, so if the screen also added new ones, a count would come out as 2.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            home += "home".equals(fragment.getTag()) ? 1 : 0;
            domestic += "domestic".equals(fragment.getTag()) ? 1 : 0;
        }
        assertEquals(1, home);
        assertEquals(1, domestic);
        // After recreation the home tab is shown again, not the domestic tab that was selected
        // before.
        assertTrue(shownTab(main) instanceof HomeFragment);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of going on with a shorter interval.
            throw new AssertionError(e);
        }
    }
}
