package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps the content of a full-screen (immersive) activity above the soft keyboard: when the
 * visible window height changes, the content view is resized to it, so a focused field in a web
 * page stays visible.
 */
public class KeyboardHeightWatcher {

    private final View content;
    private int lastVisibleHeight;

    private KeyboardHeightWatcher(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::onLayout);
    }

    public static void attach(Activity activity) {
        new KeyboardHeightWatcher(activity);
    }

    private void onLayout() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int visibleHeight = visible.bottom;
        if (visibleHeight != lastVisibleHeight) {
            int fullHeight = content.getRootView().getHeight();
            // More than a quarter of the screen hidden: the keyboard is up.
            content.getLayoutParams().height = fullHeight - visibleHeight > fullHeight / 4 ? visibleHeight : FrameLayout.LayoutParams.MATCH_PARENT;
            content.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }
}
