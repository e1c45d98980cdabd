/*
 * Binds ScheduleH5TableActivity's web view field by finding its id in the inflated layout and
 * casting it to BridgeWebview. A missing view, or one of another type, fails when binding runs; no
 * listeners are attached.
 */
package com.teltevex.talentservice.module.contract.scheduletable.view;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.web.BridgeWebview;

public class ScheduleH5TableActivity_ViewBinding implements Unbinder {

    public ScheduleH5TableActivity_ViewBinding(final ScheduleH5TableActivity target, View source) {

        target.scheduleWeb = Utils.findRequiredViewAsType(source, R.id.schedule_web, "field 'scheduleWeb'", BridgeWebview.class);
    }

    @Override
    public void unbind() {
    }
}
