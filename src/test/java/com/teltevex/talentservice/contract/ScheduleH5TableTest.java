package com.teltevex.talentservice.contract;

import com.teltevex.talentservice.module.contract.add.AddContractActivity;
import com.teltevex.talentservice.module.contract.scheduletable.view.ScheduleH5TableActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8, job 8: the schedule page, and the native screens its script opens. */
public class ScheduleH5TableTest extends ContractTestBase {

    @Test
    public void schedulePageLoadsAndItsScriptOpensTheAddScreen() throws Exception {
        ScheduleH5TableActivity schedule = show(ScheduleH5TableActivity.class, ScheduleH5TableActivity::start);
        assertEquals("https://portal.example/schedule", shadowOf(schedule.scheduleWeb).getLastLoadedUrl());

        Object bridge = shadowOf(schedule.scheduleWeb).getJavascriptInterface("SignJSBright");
        bridge.getClass().getMethod("addcontract").invoke(bridge);
        started(schedule, AddContractActivity.class);
    }
}
