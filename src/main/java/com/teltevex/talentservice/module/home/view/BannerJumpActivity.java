/*
 * Shows a URL passed in the launching intent inside a web view, appending the status bar height in
 * dp and a fixed source value as query parameters. Pages can call close or back through a
 * JavaScript object, the back key walks the web view's history before leaving the screen, and
 * onDestroy wipes and destroys the web view.
 */
package com.teltevex.talentservice.module.home.view;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.web.BridgeWebview;

import app.ui.base2.Presenter;
import app.util.DensityUtils;
import app.util.WebUtils;

public class BannerJumpActivity extends BaseMVPActivity {
    @BindView(R.id.banner_web)
    public BridgeWebview mBannerWeb;
    public String webUrl;


    /**
     * The URL travels under the "webUrl" extra, which initData reads back with the same key.
     */
    public static void launch(Context context, String webUrl) {
        Intent intent = new Intent(context, BannerJumpActivity.class);
        intent.putExtra("webUrl", webUrl);
        context.startActivity(intent);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_banner;
    }

    @Override
    public void initData(Intent savedInstanceState) {
        ButterKnife.bind(this);
        initImmersionBarWithMode(this, true);
        webUrl = getIntent().getStringExtra("webUrl");
        // The status bar height is converted from pixels to dp before it goes into the query; the
        // string begins with "?" and is added straight after webUrl.
        String params = "?statusBarHeight=" + DensityUtils.px2dp(this, DensityUtils.getStatusBarHeight(this)) + "&source=login";
        // Registered before loadUrl so the first page load already sees the object under that
        // name.
        mBannerWeb.addJavascriptInterface(new JsBridge(), "SignJSBright");
        String url = webUrl + params;
        mBannerWeb.loadUrl(url);
        // Hands the same final URL to the analytics helper.
        SensorsDataAutoTrackHelper.loadUrl2(mBannerWeb, url);
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }


    @Override
    public void onBackPressed() {
        // Back goes through the web history first; only when there is no earlier page does the
        // activity close.
        if (mBannerWeb.canGoBack()) {
            mBannerWeb.goBack();
        } else {
            finish();
        }
    }

    public class JsBridge {
        @JavascriptInterface
        public void close() {
            finish();
        }

        @JavascriptInterface
        public void back() {
            // JavaScript interface methods are called off the main thread, so the back handling,
            // which touches the web view, is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Guarded because the field is nulled once destroyed; history and cache are cleared while
        // the web view is still usable, then it is destroyed before super.onDestroy.
        if (mBannerWeb != null) {
            WebUtils.clearWebData();
            mBannerWeb.clearHistory();
            mBannerWeb.clearCache(true);
            mBannerWeb.destroy();
            mBannerWeb = null;
        }
        super.onDestroy();
    }
}
