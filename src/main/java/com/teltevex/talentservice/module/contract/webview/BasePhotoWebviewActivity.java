/*
 * Loads a page in a BridgeWebview and lets that page call back into the app through a JavaScript
 * object named SignJSBright. start packs the URL, the title, the contract id and uuid, and a
 * source tag into the intent. initData reads these back, sets up the file-chooser client and loads
 * the URL. When the page calls back, the source tag decides where the user goes next: back to the
 * contract detail screen or on to the electronic-contract settings page.
 */
package com.teltevex.talentservice.module.contract.webview;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;
import com.teltevex.talentservice.module.web.BridgeWebview;

import app.web.FileChooserChromeClient;
import app.util.DensityUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.ui.ActivityUtils;

import uniform.custom.activity.BaseAppCompatActivity;

public class BasePhotoWebviewActivity extends BaseAppCompatActivity {
    @BindView(R.id.activity_webview_web_view)
    public BridgeWebview mainWebview;
    public FileChooserChromeClient chromeClient;
    public String webUrl;
    public String webTitle;
    public String contractId;
    public String contractUuid;
    public String authenticationSource;
    /**
     * True when the title equals the authentication string; back() then shows a success toast.
     */
    public boolean isTitleSuccess;

    public static void start(Context context, String url, String title, String contractId, String contractUuid, String authenticationSource) {
        Intent intent = new Intent(context, BasePhotoWebviewActivity.class);
        intent.putExtra("webUrl", url);
        // The title key is spelled webUTitle here and in initData, and the two must match.
        intent.putExtra("webUTitle", title);
        intent.putExtra("contract_id", contractId);
        intent.putExtra("contract_uuid", contractUuid);
        intent.putExtra("authentication_source", authenticationSource);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go first to the file-chooser client created in initData.
        chromeClient.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBarStyle(this, false, true, R.color.blue);
        webTitle = getIntent().getStringExtra("webUTitle");
        isTitleSuccess = webTitle.equals(getString(R.string.authentication));
        webUrl = getIntent().getStringExtra("webUrl");
        contractId = getIntent().getStringExtra("contract_id");
        contractUuid = getIntent().getStringExtra("contract_uuid");
        authenticationSource = getIntent().getStringExtra("authentication_source");
        setHeaderTitle(webTitle, true);
        chromeClient = new FileChooserChromeClient(this);
        //添加js交互接口类,并起别名 SignJSBright
        mainWebview.addJavascriptInterface(new JsBridge(), "SignJSBright");
        mainWebview.setWebChromeClient(chromeClient);
        mainWebview.loadUrl(webUrl);
        // Also reports the URL load to the analytics helper.
        SensorsDataAutoTrackHelper.loadUrl2(mainWebview, webUrl);
        // The header back button steps back through the web history first and closes the screen
        // only when no history is left.
        setBackButtonClickListener(view -> {
            if (mainWebview.canGoBack()) {
                mainWebview.goBack();
            } else {
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public class JsBridge {
        //点击返回按钮触发的事件
        @JavascriptInterface
        public void back(String result) {
            if (isTitleSuccess) {
                ToastUtils.showShortToast(getString(R.string.authentication) + "成功");
            }
            // With no source tag, or an unknown one, the page's call does nothing beyond the
            // possible toast.
            if (!StringUtils.isNullString(authenticationSource)) {
                if (authenticationSource.equals("ContractDetailActivity")) {
                    //从哪里来的就回哪展示结果
                    ContractDetailActivity.startClearTop(BasePhotoWebviewActivity.this, contractId, contractUuid);
                } else if (authenticationSource.equals("electric_certification")) {
                    // This screen is closed before the settings page opens; the status bar height
                    // is converted from pixels to dp and sent in the URL as a query parameter.
                    finish();
                    InsuranceWebActivity.launchClearTop(
                            BasePhotoWebviewActivity.this,
                            "https://service.example/electronicContract?statusBarHeight=" + DensityUtils.px2dp(BasePhotoWebviewActivity.this, DensityUtils.getStatusBarHeight(BasePhotoWebviewActivity.this)),
                            "电子合同设置", false,
                            true, 21);
                }
            }
        }
    }
}
