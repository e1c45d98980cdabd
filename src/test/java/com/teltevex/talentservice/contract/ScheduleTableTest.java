/*
 * Checks that the native schedule table fills each housekeeper's row only from that housekeeper's
 * own contract. Two housekeepers get contracts in different future months, the screen is built
 * directly through Robolectric, and after the pending requests finish the adapter rows are read
 * month by month. The private scheduled helper counts the flagged days of one month.
 */
package com.teltevex.talentservice.contract;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.bean.HouseKeeperScheduleBean;
import com.teltevex.talentservice.bean.ScheduleEveryDayBean;
import com.teltevex.talentservice.bean.ScheduleEveryMonthBean;
import com.teltevex.talentservice.module.contract.scheduletable.view.ScheduleTableActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The native schedule table shows each housekeeper's own service days. */
public class ScheduleTableTest extends ContractTestBase {

    @Test
    public void eachRowShowsOnlyItsOwnHousekeepersDays() {
        // Both start dates fall on the first of a month, so each contract stays inside one month:
        // ten days from next month's first, and five days from the first of the month three ahead.
        LocalDate next = LocalDate.now().plusMonths(1).withDayOfMonth(1);
        LocalDate later = LocalDate.now().plusMonths(3).withDayOfMonth(1);
        JsonObject a = housekeeper("蒋阿姨", "13700000071", "440101198001011240");
        JsonObject b = housekeeper("沈阿姨", "13700000072", "440101198001011241");
        contract("韩先生", "13812340005", a, next.toString(), next.plusDays(9).toString());
        contract("杨女士", "13812340006", b, later.toString(), later.plusDays(4).toString());

        // nothing in the app starts this screen: it is opened directly
        ScheduleTableActivity table = Robolectric.buildActivity(ScheduleTableActivity.class).setup().get();
        waitForRequests();

        List<HouseKeeperScheduleBean> rows = table.scheduleAdapter.getData();
        assertEquals(2, rows.size());
        assertEquals("蒋阿姨", rows.get(0).getName());
        // The assertions expect month index 1 to be the month one ahead and index 3 the month
        // three ahead; next through next.plusDays(9) is ten days inclusive, so that month counts
        // 10.
        assertEquals(10, scheduled(rows.get(0).getMonthBeanList().get(1)));
        assertEquals(0, scheduled(rows.get(0).getMonthBeanList().get(3)));
        assertEquals("沈阿姨", rows.get(1).getName());
        assertEquals(0, scheduled(rows.get(1).getMonthBeanList().get(1)));
        assertEquals(5, scheduled(rows.get(1).getMonthBeanList().get(3)));
    }

    /**
     * Counts the days of one month whose isScheduled flag is set, giving 0 for a month with none.
     */
    private static int scheduled(ScheduleEveryMonthBean month) {
        int n = 0;
        for (ScheduleEveryDayBean day : month.getDayBeanList()) {
            n += day.isScheduled() ? 1 : 0;
        }
        return n;
    }
}
