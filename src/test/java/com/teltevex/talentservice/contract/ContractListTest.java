/*
 * Exercises the contract list as opened from the home menu. It checks ordering under the tabs,
 * narrowing by status, the e-sign column, paging of twenty rows, and name search. Each test stores
 * its own contracts on the stub server, opens the list and reads the adapter's data or its rows. A
 * tapped row is checked by the intent it starts, which carries the contract's uuid and id as
 * strings.
 */
package com.teltevex.talentservice.contract;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.ContractListBean;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;
import com.teltevex.talentservice.module.contract.list.search.ContractSearchActivity;
import com.teltevex.talentservice.module.contract.list.view.ContractListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The contract list with its tabs and filters, paging, name search, and a row's detail. */
public class ContractListTest extends ContractTestBase {

    /** Opens the list as the home menu's 合同管理 does. */
    private ContractListActivity openList() {
        return show(ContractListActivity.class, ContractListActivity::start);
    }

    /**
     * Customer names in adapter order, so tests compare order as well as content.
     */
    private static List<String> customers(ContractListActivity list) {
        List<String> names = new ArrayList<>();
        for (ContractListBean.ContractListItemBean item : list.contractAdapter.getData()) {
            names.add(item.getCustomerName());
        }
        return names;
    }

    @Test
    public void tabsAndStatusFilterOrderAndNarrowTheListAndARowOpensItsDetail() {
        JsonObject keeper = housekeeper("吕阿姨", "13700000101", "440101198001011245");
        // This contract is later set to status 6, making it the only signed one.
        JsonObject early = contract("施先生", "13812340010", keeper, "2030-01-01", "2030-03-31");
        contract("张女士", "13812340011", keeper, "2030-01-01", "2030-06-30");
        JsonObject signed = new JsonObject();
        signed.addProperty("id", Store.str(early, "id"));
        signed.addProperty("status", 6);
        api("belreria-hr/v1/contract/updateContractStatus", signed);

        ContractListActivity list = openList();
        // Both contracts appear on both tabs; only their order changes.
        assertEquals(List.of("施先生", "张女士"), customers(list));
        tap(list.findViewById(R.id.tv_detail_signed));
        assertEquals(List.of("张女士", "施先生"), customers(list));

        tap(list.findViewById(R.id.tv_contract_status_filter));
        assertEquals(View.VISIBLE, list.filterListContainer.getVisibility());
        RecyclerView statuses = list.filterListView;
        // Row 6 of the status filter is labelled 已签约, so only the contract set to status 6
        // remains.
        tap(row(statuses, 6));
        assertEquals("已签约", list.tvContractStatus.getText().toString());
        assertEquals(List.of("施先生"), customers(list));

        RecyclerView rows = list.contractListView;
        tap(row(rows, 0));
        // The detail is started with the contract's uuid and its id, both as string extras.
        Intent detail = started(list, ContractDetailActivity.class);
        assertEquals(Store.str(early, "uuid"), detail.getStringExtra("contract_uuid"));
        assertEquals(Store.str(early, "id"), detail.getStringExtra("contract_id"));
    }

    @Test
    public void rowShowsWhetherAnEContractOfItsContractIsSigned() {
        JsonObject keeper = housekeeper("蒋阿姨", "13700000104", "440101198001011249");
        JsonObject signed = contract("韩女士", "13812340014", keeper, "2030-01-01", "2030-03-31");
        contract("杨先生", "13812340015", keeper, "2030-01-01", "2030-06-30");
        // both parties signed on the e-sign service's page (status 3)
        JsonObject online = new JsonObject();
        // The record goes straight into the store, linked by contract id and company, so no e-sign
        // call is made; the other contract has no record.
        online.addProperty("contractId", Store.str(signed, "id"));
        online.addProperty("companyId", organ);
        online.addProperty("status", 3);
        server.store.save("contractOnlines", online);

        // Rows follow save order here, so row 0 is the contract with the online record.
        RecyclerView rows = openList().contractListView;
        assertEquals("已签署", text(row(rows, 0), R.id.sign_tv));
        assertEquals("未签署", text(row(rows, 1), R.id.sign_tv));
    }

    @Test
    public void secondPageEndsTheList() {
        JsonObject keeper = housekeeper("孔阿姨", "13700000102", "440101198001011246");
        // Twenty-one contracts are one more than the first page of 20; the zero-padded suffix
        // keeps each phone distinct, e.g. i = 7 gives 13812341007.
        for (int i = 0; i < 21; i++) {
            contract("客户" + i, "13812341" + String.format("%03d", i), keeper, "2030-01-01", "2030-12-31");
        }
        ContractListActivity list = openList();
        assertEquals(20, list.contractAdapter.getData().size());
        assertTrue(list.contractAdapter.getLoadMoreModule().isEnableLoadMore());

        // Triggers load more directly, lets the main looper run the posted work and waits for the
        // request; the single extra row ends paging, so load more is turned off.
        list.contractAdapter.getLoadMoreModule().loadMoreToLoading();
        ShadowLooper.idleMainLooper();
        waitForRequests();
        assertEquals(21, list.contractAdapter.getData().size());
        assertFalse(list.contractAdapter.getLoadMoreModule().isEnableLoadMore());
    }

    @Test
    public void nameSearchFindsTheContractAndOpensItsDetail() {
        JsonObject keeper = housekeeper("曹阿姨", "13700000103", "440101198001011247");
        contract("严先生", "13812340012", keeper, "2030-01-01", "2030-12-31");
        JsonObject wanted = contract("华女士", "13812340013", keeper, "2030-01-01", "2030-12-31");
        ContractListActivity list = openList();

        // Tapping the title bar opens the search screen; the query 华 matches one of the two
        // customers.
        tap(list.findViewById(R.id.v_title_bar_container));
        ContractSearchActivity search = follow(list, ContractSearchActivity.class);
        type(search.etSearch, "华");
        tap(search.findViewById(R.id.tv_Confirm));
        assertEquals(1, search.contractAdapter.getData().size());

        RecyclerView rows = search.searchListView;
        tap(row(rows, 0));
        Intent detail = started(search, ContractDetailActivity.class);
        assertEquals(Store.str(wanted, "uuid"), detail.getStringExtra("contract_uuid"));
    }
}
