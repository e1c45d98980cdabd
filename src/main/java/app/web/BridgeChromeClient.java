/*
 * WebChromeClient whose overrides each forward straight to the default implementation, so
 * JavaScript alert, confirm and prompt dialogs, progress, favicon and title updates behave as in a
 * plain WebChromeClient.
 */
package app.web;

import android.graphics.Bitmap;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.teltevex.talentservice.module.web.BridgeWebview;

public class BridgeChromeClient extends WebChromeClient {
    public BridgeChromeClient(BridgeWebview bridgeWebview) {
    }

    /**
     * The default onJsAlert returns false, which lets the WebView show its own dialog.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }


}
