/*
 * Checks the schedule web page and its JavaScript bridge. It checks the URL the page loads, and
 * that calling the bridge's methods by reflection, as the page's script would, starts the add
 * screen or a contract's detail. The detail opened by uuid alone is then used like one opened from
 * the list: it changes the status to signed and uploads a photo.
 */
package com.teltevex.talentservice.contract;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.contract.add.AddContractActivity;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;
import com.teltevex.talentservice.module.contract.scheduletable.view.ScheduleH5TableActivity;

import org.junit.Test;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The schedule page, and the native screens its script opens; that detail's actions. */
public class ScheduleH5TableTest extends ContractTestBase {

    @Test
    public void schedulePageLoadsAndItsScriptOpensTheAddScreen() throws Exception {
        ScheduleH5TableActivity schedule = show(ScheduleH5TableActivity.class, ScheduleH5TableActivity::start);
        assertEquals("https://portal.example/schedule", shadowOf(schedule.scheduleWeb).getLastLoadedUrl());

        // The bridge is looked up by its registered name and called by reflection, because only an
        // Object is returned.
        Object bridge = shadowOf(schedule.scheduleWeb).getJavascriptInterface("SignJSBright");
        bridge.getClass().getMethod("addcontract").invoke(bridge);
        started(schedule, AddContractActivity.class);
    }

    @Test
    public void contractLinkOpensThatContractsDetail() throws Exception {
        JsonObject contract = contract("郑女士", "13812340020", housekeeper("冯阿姨", "13700000111", "440101198001011248"),
                "2030-01-01", "2030-12-31");
        ScheduleH5TableActivity schedule = show(ScheduleH5TableActivity.class, ScheduleH5TableActivity::start);
        Object bridge = shadowOf(schedule.scheduleWeb).getJavascriptInterface("SignJSBright");
        // The page passes only the uuid; the detail must still load the contract, as the customer
        // name shows.
        bridge.getClass().getMethod("contractDetail", String.class).invoke(bridge, Store.str(contract, "uuid"));
        ContractDetailActivity detail = follow(schedule, ContractDetailActivity.class);
        assertEquals("郑女士", text(detail.contractFragment.getView(), R.id.tv_customer));

        tap(detail.findViewById(R.id.tv_modify_state));
        // Row 0 plus confirmation sets status 6, as on a detail opened from the list.
        tap(row(dialog().findViewById(R.id.rcvList), 0));
        confirm();
        JsonObject stored = server.store.byId("contracts", Store.str(contract, "id"));
        assertEquals("6", Store.str(stored, "status"));

        tap(row(detail.contractFragment.mPhotoImgRv, 0));
        pick(image("contract"));
        stored = server.store.byId("contracts", Store.str(contract, "id"));
        assertEquals(1, stored.getAsJsonArray("contractPhotoList").size());
    }
}
