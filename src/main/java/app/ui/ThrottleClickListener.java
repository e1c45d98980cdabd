/*
 * Drops rapid repeat clicks: the first click clears a static flag shared by every subclass, queues
 * its reset on the view, then runs onDebouncedClick; each click, even a dropped one, still goes to
 * the analytics tracker.
 */
package app.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class ThrottleClickListener implements View.OnClickListener {
    /**
     * 是否允许点击，默认true
     */
    public static boolean clickEnabled = true;
    public static final Runnable enableClickRunnable = () -> clickEnabled = true;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        if (clickEnabled) {
            clickEnabled = false;
            // Clicks that arrive before this queued reset runs are ignored, on any view.
            v.post(enableClickRunnable);
            onDebouncedClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 处理过快速点击事件的点击回调
     */
    public abstract void onDebouncedClick(View v);
}
