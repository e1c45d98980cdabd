/*
 * Configures a WebView for hosted pages: JavaScript and DOM storage are on, the HTTP cache is
 * bypassed, pages are fitted to the screen width, and a script object named loseTokenJSBright is
 * exposed whose logout call ends the session through CommonUtils. Each of the three constructors
 * runs initSettings right after the platform constructor, so views inflated from XML and views
 * created in code get the same setup. The two bridge clients are built with this view and kept in
 * public fields so callers can reach them after setup.
 */
package com.teltevex.talentservice.module.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.facebook.stetho.common.LogUtil;

import app.web.BridgeChromeClient;
import app.web.BridgeWebViewClient;
import app.util.CommonUtils;

public class BridgeWebview extends WebView {
    public BridgeWebViewClient webViewClient;
    public BridgeChromeClient webChromeClient;

    public BridgeWebview(Context context) {
        super(context);
        initSettings(context);
    }

    public BridgeWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings(context);
    }

    public BridgeWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings(context);
    }

    @SuppressLint("NewApi")
    public void initSettings(Context context) {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAppCacheEnabled(false);
        webSettings.setBuiltInZoomControls(false);//设置是否使用其内置的变焦机制，该机制结合屏幕缩放控件使用，默认是false，不使用内置变焦机制
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        // LOAD_NO_CACHE sends every load to the network, so pages are never served from the HTTP
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭webview中缓存
        // Together with setLoadWithOverviewMode above, a page is laid out at its viewport width
        // and then zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true); // 可以读取文件缺省值为true
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Applied only on API levels above 21. HTTPS pages may still show HTTP images and media,
        // but HTTP scripts are blocked.
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//拦截HTTPS页面中的HTTP脚本
        }
        webSettings.setBlockNetworkImage(false);

        this.addJavascriptInterface(new JsLogoutBridge(), "loseTokenJSBright");
        // Both clients get a reference to this view and are installed here, before any caller can
        // load a URL.
        webViewClient = new BridgeWebViewClient(this);
        setWebViewClient(webViewClient);// 覆盖WebView默认使用第三方或系统默认浏览器打开网页的行为，使网页用WebView打开
        webChromeClient = new BridgeChromeClient(this);
        setWebChromeClient(webChromeClient);
        addJavascriptInterface(new JsLogoutBridge(), "loseTokenJSBright");
    }

    public class JsLogoutBridge {

        /**
         * Page script reaches this as loseTokenJSBright.logout(). WebView runs exposed methods on
         * its own bridge thread rather than the UI thread, so CommonUtils.logout is called off the
         * main thread.
         */
        @JavascriptInterface
        public void logout() {
            LogUtil.i("====================toLogin========================");
            CommonUtils.logout();
        }
    }

    @Override
    public void destroy() {
        super.destroy();

    }
}
