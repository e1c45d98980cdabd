/*
 * Pins a WebView to the host of the first page it starts loading, gives only pages on that host
 * the userInfo cookie, and opens http links to other hosts in an outside app. That host lives in
 * mTrustedHost, shared by onPageStarted and shouldOverrideUrlLoading; until a page has started it
 * is null, so no link is redirected. Each page start calls LoadingDialog.show2 and each finish
 * calls LoadingDialog.dismiss.
 */
package app.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teltevex.talentservice.module.web.BridgeWebview;

import app.net.request.ApiRequest;
import app.util.WebUtils;
import app.util.ui.LoadingDialog;

public class BridgeWebViewClient extends WebViewClient {

    public BridgeWebview webView;

    private String mTrustedHost;

    public BridgeWebViewClient(BridgeWebview bridgeWebview) {
        super();
        webView = bridgeWebview;
    }

    /**
     * 注入用户信息
     */
    public void injectUserInfo(Context context,String url){
        // The cookie value is "userInfo=" followed by the JSON built from the API request headers,
        // passed to WebUtils.setCookie for the given url.
        WebUtils.setCookie(context,url,"userInfo="+ApiRequest.buildHeadersJson());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        String host = url == null ? null : Uri.parse(url).getHost();
        // Only the first non-null host is recorded and later pages never replace it; a null url
        // yields a null host, which is skipped.
        if (mTrustedHost == null && host != null) {
            mTrustedHost = host;
        }
        if (host != null && host.equalsIgnoreCase(mTrustedHost)) {
            injectUserInfo(view.getContext(),url);
        }
        LoadingDialog.show2(webView.getContext());
    }

    /**
     * Links to other sites open in the browser, so only pages of the first page's host get the
     * view's JavaScript bridges.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // The "http" prefix matches https too; returning true stops the WebView from loading the
        // link itself.
        if (url.startsWith("http") && mTrustedHost != null && !mTrustedHost.equalsIgnoreCase(uri.getHost())) {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Pairs with the show2 call in onPageStarted.
        LoadingDialog.dismiss();
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description,
                                String failingUrl) {
    }

    @TargetApi(21)
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request,
                                WebResourceError error) {

    }

}
