package com.githang.groundrecycleradapter;

import android.view.View;

/**
 * Stand-in for group-recycler-adapter's OnGroupClickListener (com.githang:group-recycler-adapter,
 * not on Maven Central): a tap on a group's header row.
 */
public interface OnGroupClickListener {
    void onGroupItemClick(View itemView, int groupPosition);
}
