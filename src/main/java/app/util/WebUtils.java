package app.util;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

/**
 * Cookies for the app's web pages and their removal when a page closes.
 */
public class WebUtils {

    /**
     * Sets one cookie ("name=value") for the url.
     */
    public static void setCookie(Context context, String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
    }

    /**
     * Hands the cookie to the page that is about to be opened at url.
     */
    public static void openPage(Context context, String url, String cookie) {
        setCookie(context, url, cookie);
    }

    public static void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /**
     * Clears cookies and the pages' web storage.
     */
    public static void clearWebData() {
        clearCookies();
        WebStorage.getInstance().deleteAllData();
    }

    public static void clearWebCache() {
        clearWebData();
    }
}
