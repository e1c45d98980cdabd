package com.githang.groundrecycleradapter;

import android.view.View;

/**
 * Stand-in for group-recycler-adapter's OnChildClickListener (com.githang:group-recycler-adapter,
 * not on Maven Central): a tap on a row under a group.
 */
public interface OnChildClickListener {
    void onChildClick(View itemView, int groupPosition, int childPosition);
}
