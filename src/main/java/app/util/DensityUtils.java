/*
 * Converts between dp and px using the display density, rounding by adding 0.5 before truncating.
 * It also reads the status bar height from the platform's dimen resource.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/px conversions (rounded to whole pixels) and the status bar height in px.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPxInt(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * Uses the system display metrics, for callers without a context.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        return px2dp(context, px);
    }

    /**
     * Turns a px height into dp, for example 72px at density 3 gives 24.
     */
    public static int toStatusBarParam(Context context, int statusBarHeightPx) {
        return px2dp(context, statusBarHeightPx);
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform defines no status_bar_height resource.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int statusBarHeight(Context context) {
        return getStatusBarHeight(context);
    }
}
