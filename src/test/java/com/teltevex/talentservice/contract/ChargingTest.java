/*
 * Checks recording a customer's income from a contract's detail. It switches to the detail's
 * second tab and opens the charging screen from the same tv_modify_contract button. It picks the
 * first charge item and the account, and toggles the income and expenditure marks to show they
 * exclude each other. It then saves an amount and remark, and checks the stored cost row and that
 * the detail reloads with one record. mark reads the resource id of a label's left drawable to
 * tell which mark shows.
 */
package com.teltevex.talentservice.contract;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.contract.charging.ChargingActivity;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;

import org.junit.Test;

import java.util.List;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A customer's income record from the detail, with its income mark. */
public class ChargingTest extends ContractTestBase {

    @Test
    public void customerIncomeIsMarkedAndStored() {
        JsonObject keeper = housekeeper("周阿姨", "13700000031", "440101198001011235");
        JsonObject contract = contract("赵先生", "13812340001", keeper, "2030-01-01", "2030-12-31");
        ContractDetailActivity detail = openDetail(contract);
        // Tab index 1 makes the detail's modify button open the charging screen.
        tap(detail.topSelector.tabViews.get(1));
        tap(detail.findViewById(R.id.tv_modify_contract));
        ChargingActivity charging = follow(detail, ChargingActivity.class);
        assertEquals("赵先生", charging.billingParam.getCustomerName());

        RecyclerView items = charging.findViewById(R.id.rv_charge_list);
        // Row 0 of the charge list is stored as operateInfo 中介费.
        tap(row(items, 0));
        // Index 1 of the account picker shows as 微信 and is stored as payType "2".
        pickFrom(charging, R.id.account_civ, 1);
        assertEquals("微信", charging.mAccountCiv.getTvContent());
        tap(charging.findViewById(R.id.charge_tv));
        // Selecting one of income or expenditure marks it checked and the other unchecked.
        assertEquals(R.mipmap.checked, mark(charging.mChargeTv));
        assertEquals(R.mipmap.check, mark(charging.mExpenditureTv));
        tap(charging.findViewById(R.id.expenditure_tv));
        assertEquals(R.mipmap.check, mark(charging.mChargeTv));
        assertEquals(R.mipmap.checked, mark(charging.mExpenditureTv));
        // Income is selected again before saving, and the server stores it as incomeExpensesType
        // "2".
        tap(charging.findViewById(R.id.charge_tv));
        type(charging.mMoneyEt, "500");
        type(charging.mReMarksEt, "首月服务费");
        tap(charging.findViewById(R.id.save_tv));

        assertTrue(charging.isFinishing());
        List<JsonObject> costs = rows("contractCosts", "contractId", Store.str(contract, "id"));
        assertEquals(1, costs.size());
        assertEquals("中介费", Store.str(costs.get(0), "operateInfo"));
        assertEquals("2", Store.str(costs.get(0), "incomeExpensesType"));
        assertEquals("2", Store.str(costs.get(0), "payType"));
        assertEquals(500.0, Double.parseDouble(Store.str(costs.get(0), "money")), 0.001);
        // the detail reloads the records
        waitForRequests();
        // Entry 1 of the pay record list carries the cost list, which now holds the one saved
        // record.
        assertEquals(1, detail.replacementFragment.payRecordAdapter.getData().get(1).getContractUserCostList().size());
    }

    private static int mark(TextView view) {
        // getCompoundDrawables returns left, top, right, bottom, so index 0 is the left mark.
        Drawable left = view.getCompoundDrawables()[0];
        // Robolectric's shadow drawable remembers the resource id it was created from.
        return shadowOf(left).getCreatedFromResId();
    }
}
