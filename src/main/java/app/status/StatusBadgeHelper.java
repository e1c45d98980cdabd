/*
 * Sets a status label's background by status code, hiding the label for 0 and 1.
 */
package app.status;

import android.view.View;
import android.widget.TextView;

/**
 * 按状态设置标签背景，状态为 0 或 1 时隐藏
 */
public class StatusBadgeHelper {
    public static void applyStatusBackground(int status, TextView tv) {
        // The label is made visible first because recycled views may have been hidden earlier. A
        // status outside 0 to 6 leaves it visible with its previous background.
        tv.setVisibility(View.VISIBLE);
        if (status == 2) {
            // Each of the statuses 2 to 6 selects its own drawable by raw resource id.
            tv.setBackgroundResource(2131558550);
        } else if (status == 3) {
            tv.setBackgroundResource(2131558555);
        } else if (status == 4) {
            tv.setBackgroundResource(2131558543);
        } else if (status == 6) {
            tv.setBackgroundResource(2131558552);
        } else if (status == 5) {
            tv.setBackgroundResource(2131558546);
        } else if (status == 1 || status == 0) {
            tv.setVisibility(View.GONE);
        }
    }
}
