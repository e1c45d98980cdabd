/*
 * Checks adding and editing contracts through the contract screen. A new contract is opened as the
 * customer detail opens it, with name and phone filled in. The type comes from a dialog, the
 * housekeeper comes back as a result from the search screen, and fees, work days and dates come
 * from pickers. The saved row and its two contract-user rows are then checked. The second test
 * shows that an end date before the start is rejected and cleared, and that a missing type stops
 * the form with no request running. The third edits a stored contract from its detail, checks the
 * same row changed, and checks that the detail shows the new pay after reloading.
 */
package com.teltevex.talentservice.contract;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.contract.add.AddContractActivity;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;
import com.teltevex.talentservice.module.widget.AutoDetailHorizontalView;
import com.teltevex.talentservice.module.contract.housekeepersearch.SearchHouseKeeperActivity;

import org.junit.Test;

import java.util.List;

import app.net.HttpClient;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A new contract from the customer detail, an edit from the detail, and the checks of the form. */
public class AddContractTest extends ContractTestBase {

    /** Opens the add screen as the customer detail does, with the customer filled in. */
    private AddContractActivity openForCustomer() {
        // show starts the screen through AddContractActivity.start, as the customer detail does,
        // and returns the new activity.
        return show(AddContractActivity.class, a -> AddContractActivity.start(a, "王女士", "13812345678"));
    }

    @Test
    public void newContractWithPickedHousekeeperIsSaved() {
        JsonObject keeper = housekeeper("李阿姨", "13700000021", "440101198001011234");
        AddContractActivity add = openForCustomer();
        assertEquals("王女士", add.mNameEt.getInputContent());
        assertEquals("13812345678", add.mPhoneEt.getInputContent());

        // contract type from the work types dialog
        tap(add.findViewById(R.id.mTypeTv));
        Dialog types = dialog();
        // Row 1 of the type list is 月嫂, as asserted below; the dialog's confirm button then
        // applies it.
        tap(row(types.findViewById(R.id.rcvType), 1));
        tap(types.findViewById(R.id.comfirmBtn));
        assertEquals("月嫂", add.mTypeTv.getTvContent());

        // the housekeeper from the search screen
        tap(add.findViewById(R.id.mHouseKeeperTv));
        SearchHouseKeeperActivity search = follow(add, SearchHouseKeeperActivity.class);
        RecyclerView list = search.findViewById(R.id.search_list_view);
        // The tap must land on the row's manage_relative view to pick the housekeeper.
        tap(row(list, 0).findViewById(R.id.manage_relative));
        // Hands the search screen's result back to the contract screen, which fills the
        // housekeeper from it.
        returnResult(search, add);
        assertEquals("李阿姨", add.mHouseKeeperTv.getTvContent());

        type(add.mEtCustomerFee, "3000");
        type(add.mSalaryEt, "6500");
        // Index 25 is the 26th option, shown as 26天 and stored as "26".
        pickFrom(add, R.id.mWorkDaysTv, 25);
        // The date is given as year, month, day as written, so 2030, 3, 1 is stored as 2030-03-01.
        pickFrom(add, R.id.mContractStartDate, 2030, 3, 1);
        pickFrom(add, R.id.mContractEndDate, 2031, 2, 28);
        assertEquals("26天", add.mWorkDaysTv.getText().toString());

        tap(add.findViewById(R.id.tv_contract_initiate));

        assertTrue(add.isFinishing());
        // Only rows of the signed-in company, whose id is organ, are counted.
        List<JsonObject> saved = rows("contracts", "companyId", organ);
        assertEquals(1, saved.size());
        JsonObject c = saved.get(0);
        assertEquals("王女士", Store.str(c, "customerName"));
        assertEquals("月嫂", Store.str(c, "typeStr"));
        // belreriaId holds the picked housekeeper's id.
        assertEquals(Store.str(keeper, "id"), Store.str(c, "belreriaId"));
        // The salary is stored as text, so it is parsed and compared with a tolerance.
        assertEquals(6500.0, Double.parseDouble(Store.str(c, "belreriaSalary")), 0.001);
        assertEquals("26", Store.str(c, "workDays"));
        // Dates are stored with a midnight time part.
        assertEquals("2030-03-01 00:00:00", Store.str(c, "startTime"));
        assertEquals("2031-02-28 00:00:00", Store.str(c, "endTime"));
        // The saved contract owns exactly two contract-user rows.
        assertEquals(2, rows("contractUsers", "contractId", Store.str(c, "id")).size());
    }

    @Test
    public void endBeforeStartAndMissingFieldsShowTheMessageAndSendNothing() {
        AddContractActivity add = openForCustomer();
        pickFrom(add, R.id.mContractStartDate, 2030, 3, 1);
        // An end of 2030-02-01 falls before the start of 2030-03-01.
        pickFrom(add, R.id.mContractEndDate, 2030, 2, 1);
        assertEquals("合同结束时间不能早于合同开始时间", toast());
        // The refused end date is left empty rather than kept.
        assertEquals("", add.mContractEndDate.getText().toString());

        tap(add.findViewById(R.id.tv_contract_initiate));
        assertEquals("合同类型不能为空", toast());
        // The form stopped before any request was running.
        assertEquals(0, HttpClient.getInstance().getClient().dispatcher().runningCallsCount());
        assertFalse(add.isFinishing());
    }

    @Test
    public void editFromTheDetailChangesTheStoredContract() {
        JsonObject keeper = housekeeper("欧阿姨", "13700000022", "440101198001011248");
        JsonObject contract = contract("马先生", "13812340014", keeper, "2030-01-01", "2030-12-31");
        ContractDetailActivity detail = openDetail(contract);
        tap(detail.findViewById(R.id.tv_modify_contract));
        // The detail asks for confirmation before opening the edit screen.
        confirm();
        AddContractActivity edit = follow(detail, AddContractActivity.class);
        // In edit mode the submit button reads 保存.
        assertEquals("保存", edit.tvContractInitiate.getText().toString());
        assertEquals("马先生", edit.mNameEt.getInputContent());
        assertEquals("2030-12-31", edit.mContractEndDate.getText().toString());

        type(edit.mSalaryEt, "7200");
        tap(edit.findViewById(R.id.tv_contract_initiate));

        assertTrue(edit.isFinishing());
        // Still one row: the edit updated the stored contract instead of adding one.
        assertEquals(1, rows("contracts", "companyId", organ).size());
        assertEquals(7200.0, Double.parseDouble(Store.str(server.store.byId("contracts", Store.str(contract, "id")), "belreriaSalary")), 0.001);
        // the detail reloads the saved contract
        waitForRequests();
        // The reloaded detail shows the salary as a decimal followed by 元, so 7200 shows as
        // 7200.0元.
        assertEquals("7200.0元", ((AutoDetailHorizontalView) detail.contractFragment.getView().findViewById(R.id.tvHouseKeeperPay)).getContent());
    }
}
