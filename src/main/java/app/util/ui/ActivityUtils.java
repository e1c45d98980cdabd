package app.util.ui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Network checks and the status bar set-up every screen calls from initData, through ImmersionBar.
 */
public class ActivityUtils {

    public static boolean isNetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetConnected(context);
    }

    /**
     * @param immersive true: the content runs under a transparent status bar (the screen pads
     *                  itself, as the web pages do with statusBarHeight); false: the bar takes
     *                  colorRes and the content starts below it
     * @param darkFont  dark status bar icons, for light bar colours
     * @param colorRes  colour resource of the bar
     */
    public static void setStatusBar(Activity activity, boolean immersive, boolean darkFont, int colorRes) {
        ImmersionBar bar = ImmersionBar.with(activity).statusBarDarkFont(darkFont, 0.2f);
        if (immersive) {
            bar.transparentStatusBar();
        } else {
            bar.statusBarColor(colorRes).fitsSystemWindows(true);
        }
        bar.init();
    }

    public static void setStatusBarMode(Activity activity, boolean immersive, boolean darkFont, int colorRes) {
        setStatusBar(activity, immersive, darkFont, colorRes);
    }

    public static void setStatusBarStyle(Activity activity, boolean immersive, boolean darkFont, int colorRes) {
        setStatusBar(activity, immersive, darkFont, colorRes);
    }

    public static void setStatusBarColor(Activity activity, boolean immersive, boolean darkFont, int colorRes) {
        setStatusBar(activity, immersive, darkFont, colorRes);
    }

    public static void setupStatusBar(Activity activity, boolean immersive, boolean darkFont, int colorRes) {
        setStatusBar(activity, immersive, darkFont, colorRes);
    }

    public static void setupWindow(Activity activity, boolean immersive, boolean darkFont, int colorRes) {
        setStatusBar(activity, immersive, darkFont, colorRes);
    }

    public static void setupActivity(Activity activity, boolean immersive, boolean darkFont, int colorRes) {
        setStatusBar(activity, immersive, darkFont, colorRes);
    }

    public static void applyStatusBar(Activity activity, boolean immersive, boolean darkFont, int colorRes) {
        setStatusBar(activity, immersive, darkFont, colorRes);
    }

    public static void initActivityStyle(Activity activity, boolean immersive, boolean darkFont, int colorRes) {
        setStatusBar(activity, immersive, darkFont, colorRes);
    }

    public static void initWindow(Activity activity, boolean immersive, boolean darkFont, int colorRes) {
        setStatusBar(activity, immersive, darkFont, colorRes);
    }
}
