package com.teltevex.talentservice.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.list.view.CustomerFragment;
import com.teltevex.talentservice.module.home.view.HomeFragment;
import com.teltevex.talentservice.module.housekeeper.list.view.DomesticFragment;
import com.teltevex.talentservice.module.kotlin.login.NewLoginActivity;
import com.teltevex.talentservice.module.kotlin.setting.SettingActivity;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.module.mine.MineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4, job 1: the main screen's tabs, leaving with back, and logging out. */
public class MainScreenTest extends HomeTestBase {

    @Test
    public void bottomTabsSwitchBetweenHomeCustomersHousekeepersAndMine() {
        MainActivity main = openMain();
        assertTrue(shownTab(main) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.tv_home).isSelected());

        main.findViewById(R.id.btn_customer).performClick();
        waitForRequests();
        Fragment customers = shownTab(main);
        assertTrue(customers instanceof CustomerFragment);
        assertTrue(main.findViewById(R.id.tv_customer).isSelected());
        assertFalse(main.findViewById(R.id.tv_home).isSelected());

        main.findViewById(R.id.btn_domestic).performClick();
        waitForRequests();
        assertTrue(shownTab(main) instanceof DomesticFragment);
        main.findViewById(R.id.btn_mine).performClick();
        waitForRequests();
        assertTrue(shownTab(main) instanceof MineFragment);
        main.findViewById(R.id.btn_customer).performClick();
        waitForRequests();
        // the customer list made before is shown again; only the shown tab is resumed
        assertEquals(customers, shownTab(main));
        for (Fragment tab : new Fragment[]{main.homeFragment, main.customerFragment, main.domesticFragment, main.mineFragment}) {
            assertEquals(tab == customers, tab.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED);
        }
        main.findViewById(R.id.btn_home).performClick();
        waitForRequests();
        assertTrue(shownTab(main) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.tv_home).isSelected() && !main.findViewById(R.id.tv_customer).isSelected());
    }

    @Test
    public void homeEntriesOpenTheCustomerAndHousekeeperTabs() {
        MainActivity main = openMain();
        main.findViewById(R.id.ll_customer).performClick();
        waitForRequests();
        assertTrue(shownTab(main) instanceof CustomerFragment);
        main.findViewById(R.id.btn_home).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.ll_resume_manager).performClick();
        waitForRequests();
        assertTrue(shownTab(main) instanceof DomesticFragment);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = openMain();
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
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void logoutFromSettingsClosesTheMainScreenAndShowsLogin() {
        MainActivity main = openMain();
        main.findViewById(R.id.iv_home_main_setting).performClick();
        SettingActivity settings = follow(main, SettingActivity.class);
        settings.findViewById(R.id.tv_logout).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
        assertEquals(NewLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
