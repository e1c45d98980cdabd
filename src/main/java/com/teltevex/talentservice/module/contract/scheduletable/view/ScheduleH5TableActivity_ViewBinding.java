package com.teltevex.talentservice.module.contract.scheduletable.view;

import android.view.View;

import butterknife.Unbinder;

import app.ui.ButterKnifeUtils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.web.BridgeWebview;

/**
 * Binds only the web view. unbind releases nothing.
 */
public class ScheduleH5TableActivity_ViewBinding implements Unbinder {

    public ScheduleH5TableActivity_ViewBinding(final ScheduleH5TableActivity target, View source) {

        target.scheduleWeb = ButterKnifeUtils.findRequiredViewAsType(source, R.id.schedule_web, "field 'scheduleWeb'", BridgeWebview.class);
    }

    @Override
    public void unbind() {
    }
}
