/*
 * Shows one of two policy web pages in a BridgeWebview, chosen by a boolean extra passed through
 * start, and lets page scripts close the screen or step back through an injected JavaScript
 * object. Back presses walk the web history before finishing. On destroy, web data, history and
 * cache are cleared before the view is destroyed.
 */
package com.teltevex.talentservice.module.policy;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.web.BridgeWebview;

import app.common.DefaultPresenter;
import app.ui.base2.MvpView;
import app.util.DensityUtils;
import app.util.WebUtils;

public class PrivacyPolicyActivity extends BaseMVPActivity<DefaultPresenter> implements MvpView {


    public boolean userPolicy;
    @BindView(R.id.privacy_webview)
    public BridgeWebview privacyWebview;

    /**
     * Pass true to open the user agreement page and false to open the information protection page.
     */
    public static void start(Context context, boolean userPolicy) {
        Intent starter = new Intent(context, PrivacyPolicyActivity.class);
        starter.putExtra("user_policy", userPolicy);
        context.startActivity(starter);
    }


    @Override
    public DefaultPresenter createPresenter() {
        return new DefaultPresenter();
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages visited inside the web view first, and finishes the activity
        // only once that history is empty.
        if (privacyWebview.canGoBack()) {
            privacyWebview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The null check and the later null assignment make this cleanup run once, and leave no
        // field pointing at a destroyed view.
        if (privacyWebview != null) {
            WebUtils.clearWebData();
            privacyWebview.clearHistory();
            privacyWebview.clearCache(true);
            privacyWebview.destroy();
            privacyWebview = null;
        }
        super.onDestroy();
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initData(Intent intent) {
        // Binding has to run before any use of privacyWebview, which is still null until this
        // call.
        ButterKnife.bind(this);
        initImmersionBarWithMode(this, true);
        // A missing extra defaults to true, so the user agreement page is shown.
        userPolicy = getIntent().getBooleanExtra("user_policy", true);
        // The same query string goes on both pages: the status bar height after px2dp, plus a
        // fixed source value.
        String isCloseView = "?statusBarHeight=" + DensityUtils.px2dp(this, DensityUtils.getStatusBarHeight(this)) + "&source=login";
        // The bridge is registered before loadUrl, so page scripts can already reach it under the
        // name SignJSBright.
        privacyWebview.addJavascriptInterface(new JsBridge(), "SignJSBright");
        String targetUrl;
        if (userPolicy) {
            targetUrl = "https://policy.example/userAgreement" + isCloseView;
        } else {
            targetUrl = "https://policy.example/informationProtection" + isCloseView;
        }
        privacyWebview.loadUrl(targetUrl);
        SensorsDataAutoTrackHelper.loadUrl2(privacyWebview, targetUrl);

    }

    /**
     * JavaScript interface methods are invoked on a WebView background thread, not on the UI
     * thread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void close() {
            finish();
        }

        @JavascriptInterface
        public void back() {
            // back() posts to the UI thread because onBackPressed calls WebView methods, which
            // must run on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });

        }

    }
}
