/*
 * Checks the contract detail screen against records on the stub server. It covers the info tab's
 * fields and the second tab's per-person balance built from cost records. It also covers a gallery
 * photo upload, a status change behind a confirm popup, and the more menu's log and delete. Each
 * test starts from the housekeeper and contract made in the @Before method. The helpers post cost
 * records and open the log screen the way a user would.
 */
package com.teltevex.talentservice.contract;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;
import com.teltevex.talentservice.module.contract.ulog.view.OperationLogActivity;
import com.teltevex.talentservice.module.widget.AutoDetailHorizontalView;
import com.teltevex.talentservice.module.widget.AutoTopNumberTextView;

import org.junit.Before;
import org.junit.Test;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail with its people, costs and photos; status, log and delete. */
public class ContractDetailTest extends ContractTestBase {
    /**
     * Recreated before every test, so no test sees another's status changes, costs or deletion.
     */
    private JsonObject keeper;
    private JsonObject contract;

    @Before
    public void storedContract() {
        keeper = housekeeper("陈阿姨", "13700000091", "440101198001011244");
        contract = contract("林女士", "13812340009", keeper, "2030-01-01", "2030-12-31");
    }

    /**
     * Posts one cost record through the app's save endpoint, tied to the contract and its
     * customer; the store hands ids back as strings, so they are parsed to send numbers.
     */
    private void record(int incomeExpensesType, int orderType, int money) {
        JsonObject cost = new JsonObject();
        cost.addProperty("contractId", Integer.parseInt(Store.str(contract, "id")));
        cost.addProperty("orderType", orderType);
        cost.addProperty("payType", 1);
        cost.addProperty("incomeExpensesType", incomeExpensesType);
        cost.addProperty("money", money);
        cost.addProperty("relateUserId", Integer.parseInt(Store.str(contract, "customerId")));
        api("belreria-hr/v1/contract/saveContractUserCost", cost);
    }

    @Test
    public void detailShowsTheContractItsPeopleAndTheBalanceOfTheirRecords() {
        // An income of 800 and an expense of 300 for the customer, so the customer card below
        // shows a balance of 800 - 300 = 500.00.
        record(2, 1, 800);
        record(1, 7, 300);
        ContractDetailActivity detail = openDetail(contract);
        View info = detail.contractFragment.getView();
        assertEquals("林女士", text(info.findViewById(R.id.tv_customer)));
        assertEquals("陈阿姨", text(info.findViewById(R.id.tv_jiazhengyuan)));
        assertEquals("2030-01-01 至 2030-12-31", ((AutoDetailHorizontalView) info.findViewById(R.id.tvContractDate)).getContent());
        assertEquals("修改合同", detail.tvModifyContract.getText().toString());
        assertEquals("修改状态", detail.tvModifyState.getText().toString());

        // Switching to the second tab also relabels the modify-contract button, which is checked
        // at the end.
        tap(detail.topSelector.tabViews.get(1));
        RecyclerView cards = detail.replacementFragment.payRecordList;
        // Row 1 is the customer's card.
        View customer = row(cards, 1);
        assertEquals("客户：林女士", text(customer.findViewById(R.id.tv_name)));
        assertEquals("800.00", number(customer, R.id.tv_receive));
        assertEquals("300.00", number(customer, R.id.tv_expenses));
        assertEquals("500.00", number(customer, R.id.tv_balance));
        assertEquals("记一笔", detail.tvModifyContract.getText().toString());
    }

    @Test
    public void photoFromTheGalleryIsUploadedAndSaved() throws Exception {
        ContractDetailActivity detail = openDetail(contract);
        RecyclerView photos = detail.contractFragment.mPhotoImgRv;
        // With no photos the list holds only the add cell, which launches the picture library's
        // picker; after the upload the count is 2, the photo plus that cell.
        tap(row(photos, 0));
        assertTrue(shadowOf(detail).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture.lib"));

        // the gallery hands back one picked photo
        pick(image("contract"));

        // The upload must store a URL under the server's files/ path and save it on the contract
        // itself.
        JsonObject stored = server.store.byId("contracts", Store.str(contract, "id"));
        assertEquals(1, stored.getAsJsonArray("contractPhotoList").size());
        String url = stored.getAsJsonArray("contractPhotoList").get(0).getAsString();
        assertTrue(url, url.startsWith(server.baseUrl() + "files/"));
        assertEquals(2, photos.getAdapter().getItemCount());
    }

    @Test
    public void signedStatusIsSentAfterConfirmation() {
        ContractDetailActivity detail = openDetail(contract);
        tap(detail.findViewById(R.id.tv_modify_state));
        Dialog statuses = dialog();
        RecyclerView rows = statuses.findViewById(R.id.rcvList);
        // Row 0 asks for confirmation in a popup before anything is sent; after confirming, the
        // stored status must be 6 and the detail's status label visible.
        tap(row(rows, 0));
        assertEquals("修改状态为已签约", text(popup(), R.id.tvTitle));
        confirm();

        assertEquals("6", Store.str(server.store.byId("contracts", Store.str(contract, "id")), "status"));
        assertEquals(6, detail.contractDetail.status);
        assertEquals(View.VISIBLE, detail.contractFragment.getView().findViewById(R.id.tv_status).getVisibility());
    }

    /**
     * Opens the operation log through the more popup's first option and returns the activity it
     * started.
     */
    private static OperationLogActivity log(ContractDetailActivity detail) {
        tap(detail.findViewById(R.id.btn_more));
        tap(detail.morePopup.getContentView().findViewById(R.id.tv_first_option));
        return follow(detail, OperationLogActivity.class);
    }

    @Test
    public void moreMenuOpensTheContractsLogNewestFirstAndDeletesTheContract() {
        // Moving the contract to status 2 and recording a cost each add a log entry; the second
        // contract shows that entries are kept per contract.
        JsonObject serving = new JsonObject();
        serving.addProperty("id", Store.str(contract, "id"));
        serving.addProperty("status", 2);
        api("belreria-hr/v1/contract/updateContractStatus", serving);
        record(2, 1, 800);
        JsonObject other = contract("齐先生", "13812340019", keeper, "2030-01-01", "2030-12-31");

        ContractDetailActivity detail = openDetail(contract);
        OperationLogActivity screen = log(detail);
        RecyclerView log = screen.mSOperationLogListRv;
        // Three entries, newest first: the cost, the status change, then the creation.
        assertEquals(3, screen.adapter.getData().size());
        assertEquals("记一笔：客户收入，中介费 800元", text(row(log, 0), R.id.tv_op_explain));
        assertEquals(Store.str(staff, "name"), text(row(log, 0), R.id.tv_op_name));
        assertEquals("合同状态从“未开始”修改成“服务中”", text(row(log, 1), R.id.tv_op_explain));
        assertEquals("新增合同", text(row(log, 2), R.id.tv_op_explain));
        // The other contract has only its creation entry.
        assertEquals(1, log(openDetail(other)).adapter.getData().size());

        // The popup's second option deletes the contract after confirmation; the screen then
        // finishes and the store no longer holds the record.
        tap(detail.findViewById(R.id.btn_more));
        tap(detail.morePopup.getContentView().findViewById(R.id.tv_second_option));
        confirm();

        assertTrue(detail.isFinishing());
        assertNull(server.store.byId("contracts", Store.str(contract, "id")));
    }

    /**
     * Reads the figure of a summary widget, which keeps its number in a separate numberView.
     */
    private static String number(View card, int id) {
        return ((AutoTopNumberTextView) card.findViewById(id)).numberView.getText().toString();
    }
}
