/*
 * Shows the work schedule as a web page in a BridgeWebview and lets that page open native screens
 * through a JavaScript bridge object. initData registers the bridge under the name SignJSBright
 * before loading the page, so scripts on the page can call its three methods once it loads. Each
 * bridge method starts another activity, passing on the argument the page supplies.
 */
package com.teltevex.talentservice.module.contract.scheduletable.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.contract.add.AddContractActivity;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;
import com.teltevex.talentservice.module.housekeeper.detail.HouseKeeperDetailActivity;
import com.teltevex.talentservice.module.web.BridgeWebview;

import app.util.ui.ActivityUtils;

import uniform.custom.activity.BaseAppCompatActivity;

@SuppressLint("NonConstantResourceId")
public class ScheduleH5TableActivity extends BaseAppCompatActivity {
    @BindView(R.id.schedule_web)
    public BridgeWebview scheduleWeb;//排班表格

    public String url;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ScheduleH5TableActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_h5_schedule_table;
    }

    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBar(this, false, true,R.color.colorWhite);
        setHeaderTitle(getResources().getString(R.string.contract_work_schedule), true);

        //用于h5通过js执行原生方法
        scheduleWeb.addJavascriptInterface(new JsInterface(), "SignJSBright");

        url = "https://portal.example/schedule";
        WebView webView = scheduleWeb;
        String url2 = url;
        webView.loadUrl(url);
        // The same view and address are also handed to the analytics helper after the load call.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url2);
    }

    /*****************************h5通过js执行一些操作***********************************/
    public class JsInterface {
        //跳转家政员详情
        @JavascriptInterface
        public void checkhomekeeper(String id) {
            // The WebView calls bridge methods on its own background thread, not the main thread.
            // Only methods annotated @JavascriptInterface can be called from the page.
            HouseKeeperDetailActivity.launch(ScheduleH5TableActivity.this, id);
        }

        //跳转合同详情
        @JavascriptInterface
        public void contractDetail(String contractCode) {
            // The page supplies only the contract code; an empty string fills the first parameter.
            ContractDetailActivity.start(ScheduleH5TableActivity.this, "", contractCode);
        }

        //跳转新增合同页
        @JavascriptInterface
        public void addcontract() {
            // Opens the add-contract screen, passing null as its second argument.
            AddContractActivity.start(ScheduleH5TableActivity.this, null);
        }
    }
}
