package swipe;

import android.view.View;

/**
 * View事件监听
 */
public interface OnItemClickListener {

    /**
     * item Content 被点击
     */
    void onItemClick(View v, int position);
}
