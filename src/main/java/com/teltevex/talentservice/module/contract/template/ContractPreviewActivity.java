/*
 * Shows a contract in a bridge web view: launch stores the contract id in the intent under the
 * "webUrl" key, and initData reads it back, appends it as the id query parameter of the fixed
 * review page address and loads that page.
 */
package com.teltevex.talentservice.module.contract.template;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.web.BridgeWebview;

import app.util.ui.ActivityUtils;

import uniform.custom.activity.BaseAppCompatActivity;

@SuppressLint("NonConstantResourceId")
public class ContractPreviewActivity extends BaseAppCompatActivity {
    @BindView(R.id.bws_signed_web)
    public BridgeWebview scheduleWeb;

    public static void launch(Context context, String contractId) {
        Intent intent = new Intent();
        // The value stored here is the contract id, not a full address; initData builds the
        // address from it.
        intent.putExtra("webUrl", contractId);
        intent.setClass(context, ContractPreviewActivity.class);
        context.startActivity(intent);
    }


    @Override
    public Object getContentLayout() {
        return 2131427401;
    }

    @Override
    public void initData(Intent intent) {
        ActivityUtils.setupWindow(this, false, true, 2131034485);
        // 设置标题栏
        setHeaderTitle(getResources().getString(2131755109), true);
        String url = "https://portal.example/contractReview?type=1&id=" + getIntent().getStringExtra("webUrl");
        scheduleWeb.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(scheduleWeb, url);
    }
}
