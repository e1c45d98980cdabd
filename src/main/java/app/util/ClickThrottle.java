package app.util;

import android.os.SystemClock;

/**
 * Shared across the app: one allowed click blocks the next ones for a second.
 */
public class ClickThrottle {

    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime = -MIN_INTERVAL;

    public static boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
