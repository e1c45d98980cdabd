/*
 * Hosts a contract-payment web page in a WebView. initData configures the WebView, exposes
 * PayJSBridge to page script, and installs a client that routes navigation and records the Referer
 * header. It then loads the payment URL, which carries whether WeChat is installed and the
 * status-bar height in dp. Each resume calls the page's detectionStatus function, and the bridge
 * lets the page close the screen. The referer field is written by shouldInterceptRequest and read
 * by shouldOverrideUrlLoading, and onDestroy tears the WebView down.
 */
package com.teltevex.talentservice.module.contract.explain.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.event.RefreshContractNumbersView;
import com.teltevex.talentservice.module.base.BaseMVPActivity;

import app.ui.base2.Presenter;
import app.util.DensityUtils;
import app.util.WebUtils;
import app.net.request.ApiRequest;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class ContractPayWebActivity extends BaseMVPActivity {
    @BindView(R.id.web_view)
    public WebView mWebView;


    /**
     * Takes no extras, because the page URL is built inside initData instead.
     */
    public static void start(Context context ) {
        Intent intent = new Intent();
        intent.setClass(context, ContractPayWebActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds the string "userInfo=" followed by the header JSON from ApiRequest and passes it with
     * the URL to WebUtils.openPage. onPageStarted calls this on every page start with a fixed
     * portal URL.
     */
    public void loadPageWithUserInfo(Context context, String url) {
        StringBuilder sb = new StringBuilder();
        sb.append("userInfo").append("=").append(ApiRequest.buildHeadersJson());
        WebUtils.openPage(context, url, sb.toString());
    }

    /**
     * Clears cache and history first, so each visit starts from an empty WebView cache. JavaScript
     * must stay enabled for PayJSBridge and the detectionStatus call to work.
     */
    public final void initWebView() {
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.requestFocus();
        WebSettings localWebSettings = mWebView.getSettings();
        localWebSettings.setDatabaseEnabled(true);
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath() + "/webcache";
        localWebSettings.setAppCachePath(cacheDirPath);//设置  Application Caches 缓存目录
        localWebSettings.setDatabasePath(cacheDirPath);
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setDomStorageEnabled(true);
        localWebSettings.setAllowFileAccess(true);
        localWebSettings.setDatabaseEnabled(true);
        localWebSettings.setAppCacheEnabled(false);
    }

    @Override
    public void onDestroy() {
        // The null check covers a view that was never bound. Nulling the field afterwards leaves
        // no reference to the destroyed WebView.
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after initData has started the page
        // load.
        mWebView.loadUrl("javascript:detectionStatus()");
        // Every loadUrl in this class is followed by a loadUrl2 call on the analytics helper with
        // the same arguments.
        SensorsDataAutoTrackHelper.loadUrl2(mWebView, "javascript:detectionStatus()");

    }


    /**
     * Methods exposed to page script as PayJSBridge. WebView invokes JavascriptInterface methods
     * on a background thread, not the UI thread.
     */
    public class JsBridge {
        //关闭当前h5页面
        @JavascriptInterface
        public void back() {
            // back notifies RefreshContractNumbersView subscribers before finishing, while close
            // finishes without posting the event.
            EventBus.getDefault().post(new RefreshContractNumbersView());
            finish();
        }

        @JavascriptInterface
        public void close() {
            finish();
        }

    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_contract_pay_web;
    }

    @Override
    public void initData(Intent intent) {
        initImmersionBarWithMode(this, false);
        initWebView();

        // Added before the first loadUrl below, because an interface only becomes visible to
        // script from the next page load onward.
        mWebView.addJavascriptInterface(new JsBridge(), "PayJSBridge");
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) { //页面开始
                super.onPageStarted(view, url, favicon);
                // Fires for every started page, including pages loaded by this client, and always
                // passes the fixed portal URL rather than the started url.
                loadPageWithUserInfo(ContractPayWebActivity.this,  "https://portal.example/");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);


            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        HashMap<String, String> extraHeaders = new HashMap<String, String>();
                        // referer is captured by shouldInterceptRequest. When it is null or empty,
                        // the load goes out with an empty header map.
                        if (!TextUtils.isEmpty(referer)) {
                            extraHeaders.put("referer", referer);
                            view.loadUrl(url, extraHeaders);
                            SensorsDataAutoTrackHelper.loadUrl2(view, url, extraHeaders);
                        } else {
                            view.loadUrl(url, extraHeaders);
                            SensorsDataAutoTrackHelper.loadUrl2(view, url, extraHeaders);
                        }
                        return true;
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    return true;
                }
            }

            @Override
            @TargetApi(21)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Runs on a WebView worker thread for each resource request. It logs the URI and
                // headers, keeps the latest Referer value, and then returns the default handling.
                final String uri = request.getUrl().toString();
                final Map<String, String> requestHeaders = request.getRequestHeaders();
                Log.e("测试URI", uri);
                for (Map.Entry<String, String> item : requestHeaders.entrySet()) {
                    Log.e("测试header", item.getKey() + "  " + item.getValue());
                }
                // The key lookup is case-sensitive, so a header stored as "referer" is not picked
                // up.
                if (requestHeaders.containsKey("Referer")) {
                    referer = requestHeaders.get("Referer");
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling means a page with a certificate error never loads, and nothing is
                // shown to the user.
                handler.cancel();// 证书错误时取消加载
            }
        });

        String wxAppId = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(ContractPayWebActivity.this, wxAppId, false);
        // Sent to the page as isWeiXin=true or isWeiXin=false.
        boolean wxInstallFlag = api.isWXAppInstalled();
        int statusBarHeight=   DensityUtils.getStatusBarHeight(ContractPayWebActivity.this);

        // The status-bar height is converted with DensityUtils.pxToDp before it is appended. This
        // gives a URL of the form contractPay?isWeiXin=false&statusBarHeight=N.
        String url = "https://portal.example/contractPay?isWeiXin="+wxInstallFlag +  "&statusBarHeight="+DensityUtils.pxToDp(ContractPayWebActivity.this,statusBarHeight);
        mWebView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);


    }

    @Override
    public Presenter createPresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }

    /**
     * Holds the latest Referer seen in shouldInterceptRequest. It stays null until a request
     * carries that header.
     */
    public String referer;

}
