/*
 * Exercises the customer detail screen end to end: it stores a customer with one follow record and
 * one contract, opens the detail from the customer tab, and checks the header fields, the dial
 * intent, adding a follow record, changing the status, the contract tab with its buttons, and
 * deleting. The list fragment stays alive underneath, so the status change and the delete are also
 * checked through its tab counts. The private contract helper writes store rows directly while
 * holding the store's lock.
 */
package com.teltevex.talentservice.customer;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.contract.add.AddContractActivity;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;
import com.teltevex.talentservice.module.customer.detail.view.CustomerDetailActivity;
import com.teltevex.talentservice.module.customer.list.view.CustomerFragment;

import org.junit.Test;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer detail with its records; dial, follow up, status, contract, delete. */
public class CustomerDetailTest extends CustomerTestBase {

    /** A contract of the customer with one housekeeper, as the contract screens would have saved it. */
    private void contract(JsonObject customer, String housekeeper) {
        // The lock keeps the server from reading the contract and its contractUsers row
        // half-written while it answers requests. The contract is saved first because its id, read
        // right after save, is what the keeper row points to.
        synchronized (server.store) {
            JsonObject contract = new JsonObject();
            contract.addProperty("companyId", organ);
            contract.addProperty("customerId", Store.str(customer, "id"));
            // The uuid is built from the customer's id, giving each customer one predictable
            // contract.
            contract.addProperty("uuid", "c-" + Store.str(customer, "id"));
            contract.addProperty("customerName", Store.str(customer, "name"));
            contract.addProperty("customerServiceCharge", 800);
            contract.addProperty("startTime", "2024-02-01");
            contract.addProperty("endTime", "2025-01-31");
            contract.addProperty("createUserName", "店长");
            contract.addProperty("createTime", "2024-01-20 10:00:00");
            contract.addProperty("status", 2);
            server.store.save("contracts", contract);
            JsonObject keeper = new JsonObject();
            keeper.addProperty("contractId", Store.str(contract, "id"));
            keeper.addProperty("userType", 1);
            keeper.addProperty("relateUserName", housekeeper);
            keeper.addProperty("belreriaSalary", 6000);
            keeper.addProperty("serviceStartTime", "2024-02-01");
            keeper.addProperty("serviceEndTime", "2025-01-31");
            server.store.save("contractUsers", keeper);
        }
    }

    @Test
    public void showsCustomerAndActsOnIt() {
        // Status 1 is the code the header is expected to show as 待跟进.
        JsonObject zhao = customer("赵先生", "13900001111", 1);
        followRecord(zhao, null, 1, "第一次电话");
        contract(zhao, "刘阿姨");
        CustomerFragment list = openCustomers();
        tap(row(list.customerList, 0));
        CustomerDetailActivity detail = follow(list.getActivity(), CustomerDetailActivity.class);

        assertEquals("赵先生", detail.customerTitle.getText().toString());
        assertEquals("待跟进", detail.tvSignState.getText().toString());
        assertEquals("朋友介绍", detail.tv_work_label.getText().toString());
        assertEquals("北京市东城区", detail.tv_employment_area.getContent());
        assertEquals("店长", detail.tv_customer_ownership.getContent());
        // The stored record's mark appears in the first row of the records list.
        assertEquals("第一次电话", text(row(detail.followRecordsFragment.flowRecordList, 0), R.id.tv_desc));

        // The call button opens the dialer with the customer's phone as a tel: URI instead of
        // calling directly.
        tap(detail.findViewById(R.id.btn_call));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001111", dial.getDataString());

        tap(detail.findViewById(R.id.fab_follow_record));
        type(dialog().findViewById(R.id.et_dialog_input), "下周再联系");
        tap(dialog().findViewById(R.id.btn_dialog_confirm));
        // The new record joins the stored one and is listed first, so records show newest first.
        assertEquals(2, detail.followRecordsFragment.adapter.getData().size());
        assertEquals("下周再联系", text(row(detail.followRecordsFragment.flowRecordList, 0), R.id.tv_desc));

        // status 已签约 (code 3): a follow record without text, and the list's counts move
        pickFrom(detail, R.id.tv_signState, 2);
        assertEquals("3", Store.str(stored(zhao), "status"));
        assertEquals("已签约", detail.tvSignState.getText().toString());
        // The status change writes its own record, whose text names the old and the new label.
        assertEquals("由待跟进变为已签约", text(row(detail.followRecordsFragment.flowRecordList, 0), R.id.tv_desc));
        // Both tab counts move on the still-open list: one customer leaves 待跟进 and joins 已签单.
        assertEquals("待跟进 0", text(list.customerToFollowUp, R.id.pick_theme));
        assertEquals("已签单 1", text(list.customerHasSigned, R.id.pick_theme));

        // Tab index 1 is the contract tab, where the bottom area holding the add-contract button
        // must be visible.
        tap(detail.topSelector.tabViews.get(1));
        assertEquals(View.VISIBLE, detail.mBottomAreaLl.getVisibility());
        View contractRow = row(detail.contractRecordFragment.mListRv, 0);
        // Row 0 renders customerName with customerServiceCharge from the stored contract, and row
        // 1 renders the keeper's relateUserName with belreriaSalary.
        assertEquals("赵先生(服务费800元)", text(contractRow.findViewById(R.id.layout_employer_name), R.id.detail_content));
        assertEquals("刘阿姨(工资6000元)", text(row(detail.contractRecordFragment.mListRv, 1)
                .findViewById(R.id.view_item_replacement_name), R.id.detail_content));
        tap(contractRow);
        started(detail, ContractDetailActivity.class);
        tap(detail.findViewById(R.id.btn_add_contract));
        // The add-contract intent carries the customer's name and phone as extras.
        Intent contract = started(detail, AddContractActivity.class);
        assertEquals("赵先生", contract.getStringExtra("customer_name"));
        assertEquals("13900001111", contract.getStringExtra("customer_phone"));

        tap(detail.findViewById(R.id.btn_more));
        // The second option of the more menu deletes, and confirm() answers the confirmation
        // dialog before anything is removed.
        tap(detail.moreMenuPopup.getContentView().findViewById(R.id.mSecondOption));
        confirm();
        assertNull(stored(zhao));
        // Deleting the customer also removes its follow records from the store.
        assertTrue(server.store.find("followRecords", r -> Store.str(zhao, "id").equals(Store.str(r, "customerId"))).isEmpty());
        assertTrue(detail.isFinishing());
        // The list's 已签单 count drops back to 0, so the deleted customer is gone from the list too.
        assertEquals("已签单 0", text(list.customerHasSigned, R.id.pick_theme));
    }
}
