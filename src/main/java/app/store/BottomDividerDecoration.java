/*
 * Reserves one pixel below every RecyclerView item and nothing on the other sides, which leaves a
 * thin gap under each row.
 */
package app.store;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomDividerDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 设置分割线高度
        outRect.set(0, 0, 0, 1);
    }

}
