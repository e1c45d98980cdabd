/*
 * Replaces a contract's housekeeper from the detail's second tab. The replacement form picks the
 * new person from the search screen, then takes salary, work days, a fee and the service dates
 * before saving. The stored contract, its people rows and its log are checked afterwards. The
 * detail is expected to show the new name once its refresh finishes.
 */
package com.teltevex.talentservice.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.HouseKeeperListItemBean;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;
import com.teltevex.talentservice.module.contract.housekeepersearch.SearchHouseKeeperActivity;
import com.teltevex.talentservice.module.contract.replacement.ReplacementActivity;

import org.junit.Test;

import java.util.List;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A new housekeeper takes over a contract from a start date inside its term. */
public class ReplacementTest extends ContractTestBase {

    @Test
    public void newHousekeeperReplacesTheOldOneFromTheStartDate() {
        JsonObject first = housekeeper("钱阿姨", "13700000041", "440101198001011236");
        // This housekeeper only has to exist so the search screen lists it.
        housekeeper("孙阿姨", "13700000042", "440101198001011237");
        JsonObject contract = contract("吴女士", "13812340002", first, "2030-01-01", "2030-12-31");
        ContractDetailActivity detail = openDetail(contract);
        tap(detail.topSelector.tabViews.get(1));
        tap(detail.findViewById(R.id.btn_modify_contract_type));
        ReplacementActivity replacement = follow(detail, ReplacementActivity.class);

        tap(replacement.findViewById(R.id.house_keeper_tv));
        SearchHouseKeeperActivity search = follow(replacement, SearchHouseKeeperActivity.class);
        RecyclerView list = search.findViewById(R.id.search_list_view);
        // The row is found by name rather than by a fixed position, and the tap goes to its
        // manage_relative view.
        tap(row(list, indexOf(search, "孙阿姨")).findViewById(R.id.manage_relative));
        returnResult(search, replacement);
        assertEquals("孙阿姨", replacement.mHouseKeeperTv.getTvContent());

        type(replacement.mSalaryEt, "7000");
        pickFrom(replacement, R.id.work_days, 25);
        type(replacement.mEtCreditCode, "800");
        // the end first, then a start before it
        pickFrom(replacement, R.id.contract_end_date, 2030, 6, 30);
        pickFrom(replacement, R.id.contract_start_date, 2030, 3, 1);
        assertEquals("2030-03-01", replacement.mContractStartDate.getText().toString());
        tap(replacement.findViewById(R.id.btn_update));

        assertTrue(replacement.isFinishing());
        JsonObject stored = server.store.byId("contracts", Store.str(contract, "id"));
        assertEquals("孙阿姨", Store.str(stored, "belreriaName"));
        List<JsonObject> people = rows("contractUsers", "contractId", Store.str(contract, "id"));
        // Three people rows: index 0 ends on the replacement start 2030-03-01, and index 2 ends on
        // the picked end 2030-06-30.
        assertEquals(3, people.size());
        assertEquals("2030-03-01 00:00:00", Store.str(people.get(0), "serviceEndTime"));
        assertEquals("2030-06-30 00:00:00", Store.str(people.get(2), "serviceEndTime"));
        // The log entry naming both housekeepers is the contract's second.
        assertEquals("家政员从“钱阿姨”更换为“孙阿姨”", Store.str(rows("contractLogs", "contractId", Store.str(contract, "id")).get(1), "explain"));
        waitForRequests();
        assertEquals("孙阿姨", detail.contractDetail.getBelreriaName());
    }

    /**
     * Position of the named housekeeper in the search adapter's data; throws an AssertionError
     * naming the person when absent.
     */
    private static int indexOf(SearchHouseKeeperActivity search, String name) {
        List<HouseKeeperListItemBean> rows = search.houseKeeperAdapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            if (name.equals(rows.get(i).getName())) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }
}
