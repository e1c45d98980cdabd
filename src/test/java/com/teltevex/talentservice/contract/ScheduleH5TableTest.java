package com.teltevex.talentservice.contract;

import android.app.Activity;

import com.teltevex.talentservice.module.contract.add.AddContractActivity;
import com.teltevex.talentservice.module.contract.scheduletable.view.ScheduleH5TableActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8, job 8: the schedule page, and the native screens its script opens. */
public class ScheduleH5TableTest extends ContractTestBase {

    @Test
    public void schedulePageLoadsAndItsScriptOpensTheAddScreen() throws Exception {
        Activity home = host();
        ScheduleH5TableActivity.start(home);
        ScheduleH5TableActivity schedule = follow(home, ScheduleH5TableActivity.class);
        assertEquals("https://portal.example/schedule", shadowOf(schedule.scheduleWeb).getLastLoadedUrl());

        Object bridge = shadowOf(schedule.scheduleWeb).getJavascriptInterface("SignJSBright");
        bridge.getClass().getMethod("addcontract").invoke(bridge);
        assertEquals(AddContractActivity.class.getName(),
                shadowOf(schedule).getNextStartedActivity().getComponent().getClassName());
    }
}
