/*
 * Web page screen that, after the base class's own setup, reads its full-screen flag, title, URL,
 * type and title visibility from the launching intent's extras, with false or 0 when an extra is
 * absent.
 */
package com.teltevex.talentservice.module.contract.webview;

import android.content.Intent;

import com.facebook.stetho.common.LogUtil;
import com.teltevex.talentservice.bean.event.RefreshHomeData;

import org.greenrobot.eventbus.EventBus;

public class MessageWebActivity extends BaseWebviewActivity {


    @Override
    public void initData(Intent intent) {
        super.initData(intent);
        fullScreen = getIntent().getBooleanExtra("isAllScreen", false);
        webTitle = getIntent().getStringExtra("webUTitle");
        webUrl = getIntent().getStringExtra("webUrl");
        webType = getIntent().getIntExtra("webType", 0);
        showTitle = getIntent().getBooleanExtra("isShowTitle", false);

        // Posted on every open, so each subscriber to RefreshHomeData hears about it once per
        // launch.
        EventBus.getDefault().post(new RefreshHomeData(2));
        LogUtil.e("MessageWebActivity initViews");

    }


}
