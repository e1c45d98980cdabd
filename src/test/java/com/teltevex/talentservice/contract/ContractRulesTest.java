/*
 * Pins two rules the contract screens depend on. The first is that the status selector's options
 * carry the enum's index and label in a fixed order. The second is that the replacement form
 * rejects start and end dates outside the contract term or out of order. For it, a
 * ReplacementActivity is started with the contract's ids and term, and each toast and date field
 * is read after a pick.
 */
package com.teltevex.talentservice.contract;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;
import com.teltevex.talentservice.bean.ContractStatusEnum;
import com.teltevex.talentservice.module.contract.replacement.ReplacementActivity;

import org.junit.Test;

import java.util.List;

import app.contract.data.ContractOptions;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;

/** The rules the contract jobs rest on: status codes, replacement dates. */
public class ContractRulesTest extends ContractTestBase {

    @Test
    public void statusSelectorCodesAreTheEnums() {
        List<BasicItemInfoEnumsBean> statuses = ContractOptions.getContractStatuses();
        // Expected order of the selector's five entries; each code must equal the enum's index and
        // each name its status text.
        ContractStatusEnum[] order = {ContractStatusEnum.Signed, ContractStatusEnum.Start_Service,
                ContractStatusEnum.Finish_Service, ContractStatusEnum.Suspension_Contract, ContractStatusEnum.Cancel_Contract};
        assertEquals(order.length, statuses.size());
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i].getIndex(), statuses.get(i).getCode());
            assertEquals(order[i].status, statuses.get(i).getName());
        }
    }

    @Test
    public void replacementDatesMustLieInTheTermAndInOrder() {
        JsonObject keeper = housekeeper("许阿姨", "13700000082", "440101198001011243");
        JsonObject contract = contract("何女士", "13812340008", keeper, "2030-01-01", "2030-12-31");
        ReplacementActivity replacement = show(ReplacementActivity.class, a -> ReplacementActivity.start(a,
                Store.str(contract, "id"), Store.str(keeper, "id"), Store.str(contract, "startTime"), Store.str(contract, "endTime")));

        // A start one day before the term's first day is refused.
        pickFrom(replacement, R.id.contract_start_date, 2029, 12, 31);
        assertEquals("上户时间必须在合同期限内", toast());
        // With the end set to June 30, a July 1 start is refused and the start stays empty; June
        // 30 itself is accepted, so equal dates pass.
        pickFrom(replacement, R.id.contract_end_date, 2030, 6, 30);
        pickFrom(replacement, R.id.contract_start_date, 2030, 7, 1);
        assertEquals("上户时间不能晚于下户时间", toast());
        assertEquals("", replacement.mContractStartDate.getText().toString());
        pickFrom(replacement, R.id.contract_start_date, 2030, 6, 30);
        assertEquals("2030-06-30", replacement.mContractStartDate.getText().toString());
        // An end before the chosen start is refused, and the end field keeps its earlier value.
        pickFrom(replacement, R.id.contract_end_date, 2030, 6, 1);
        assertEquals("下户时间不能早于上户时间", toast());
        assertEquals("2030-06-30", replacement.mContractEndDate.getText().toString());
    }
}
