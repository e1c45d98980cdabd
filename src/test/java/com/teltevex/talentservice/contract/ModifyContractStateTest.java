/*
 * Walks the detail's status dialog into the status form for two choices. Row 1 shows the
 * in-service fields, checks the start date against the term, and sends the status, start date and
 * amount. The store and, after a refresh, the detail reflect them. Row 2 covers a date picked
 * while renewal is on and lying past the term's end. Once renewal is turned off that date is
 * checked again, so saving is refused.
 */
package com.teltevex.talentservice.contract;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;
import com.teltevex.talentservice.module.contract.modifystate.ModifyContractStateActivity;
import com.teltevex.talentservice.module.widget.AutoAddSelectItemView;

import org.junit.Test;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The status form for "start service" sends the new status and its date; the detail shows it. */
public class ModifyContractStateTest extends ContractTestBase {

    @Test
    public void startServiceIsSentWithItsDateAndAmount() {
        JsonObject keeper = housekeeper("郑阿姨", "13700000051", "440101198001011238");
        JsonObject contract = contract("冯先生", "13812340003", keeper, "2030-01-01", "2030-12-31");
        ContractDetailActivity detail = openDetail(contract);
        tap(detail.findViewById(R.id.tv_modify_state));
        RecyclerView statuses = dialog().findViewById(R.id.rcvList);
        tap(row(statuses, 1));
        ModifyContractStateActivity form = follow(detail, ModifyContractStateActivity.class);
        // Only the in-service section shows for this status; the cancel section stays hidden.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_in_service).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.ll_cancle_contract).getVisibility());

        // December 2029 is before the term, so the pick is refused; January 15, 2030 is then
        // accepted.
        pickFrom(form, R.id.tv_call_time, 2029, 12, 1);
        assertEquals("上户时间必须在合同期限内", toast());
        pickFrom(form, R.id.tv_call_time, 2030, 1, 15);
        type(form.findViewById(R.id.tv_contract_pay), "9000");
        tap(form.findViewById(R.id.sure_action));

        assertTrue(form.isFinishing());
        JsonObject stored = server.store.byId("contracts", Store.str(contract, "id"));
        assertEquals("2", Store.str(stored, "status"));
        // The picked day is stored with a midnight time, and the typed figure as contractAmount.
        assertEquals("2030-01-15 00:00:00", Store.str(stored, "serviceStartTime"));
        assertEquals("9000", Store.str(stored, "contractAmount"));
        // The detail refreshes after the form closes, so pending requests are awaited before
        // reading its status.
        waitForRequests();
        assertEquals(2, detail.contractDetail.status);
    }

    @Test
    public void finishServiceDatePickedForARenewalIsCheckedAgainWhenRenewalIsTurnedOff() {
        JsonObject keeper = housekeeper("卫阿姨", "13700000052", "440101198001011239");
        JsonObject contract = contract("蒋先生", "13812340004", keeper, "2030-01-01", "2030-12-31");
        ContractDetailActivity detail = openDetail(contract);
        tap(detail.findViewById(R.id.tv_modify_state));
        tap(row(dialog().findViewById(R.id.rcvList), 2));
        ModifyContractStateActivity form = follow(detail, ModifyContractStateActivity.class);
        AutoAddSelectItemView renewal = form.findViewById(R.id.tv_is_supplementary_contract);
        // option1 turns renewal on, which lets 2031-03-01 be picked past the 2030-12-31 end;
        // option2 turns it off again before saving.
        tap(renewal.option1View);
        pickFrom(form, R.id.tv_select_supplementary_contract, 2031, 3, 1);
        tap(renewal.option2View);
        tap(form.findViewById(R.id.sure_action));

        // Saving fails on the term check, the form stays open and the stored status never becomes
        // 5.
        assertEquals("下户时间必须在合同期限内", toast());
        assertFalse(form.isFinishing());
        assertFalse("5".equals(Store.str(server.store.byId("contracts", Store.str(contract, "id")), "status")));
    }
}
