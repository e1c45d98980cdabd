/*
 * Swipe behavior with direction 1, whose offsets run from 0 down to minus the view width.
 * updateState clamps the offset into [-width, 0] and sets isFinal when the raw offset is 0. The
 * edge tests compare the offset against -width.
 */
package swipe;

import android.view.View;
import android.widget.OverScroller;

/**
 * 左滑
 *
 */
public class LeftSwipeBehavior extends SwipeBehavior {

    public LeftSwipeBehavior(View view) {
            super(1, view);
        }

        public boolean isPastEdgeStrict(int offset) {
            // With width 200, the edge is -200. The strict test is offset < -200, while isPastEdge
            // is offset <= -200 and is false for a zero-width view.
            return offset < -getView().getWidth() * getDirection();
        }

        public boolean isPastEdge(int offset) {
            int edge = -(getView().getWidth() * getDirection());
            return offset <= edge && edge != 0;
        }

        @Override
        public void animateBackward(OverScroller scroller, int offset, int duration) {
            // startScroll takes a start and a delta. Backward goes from -|offset| by +|offset| to
            // 0, for example -80 to 0. Forward goes from |offset| to the width, for example 80 to
            // 200 for width 200.
            scroller.startScroll(-Math.abs(offset), 0, Math.abs(offset), 0, duration);
        }

        @Override
        public void animateForward(OverScroller scroller, int offset, int duration) {
            scroller.startScroll(Math.abs(offset), 0, getView().getWidth() - Math.abs(offset), 0, duration);
        }

        /**
         * 状态值更新
         * @param offset
         * @param distance
         */
        @Override
        public ScrollState updateState(int offset, int distance) {

            state.offset = offset;
            state.distance = distance;
            state.isFinal = false;

            // isFinal comes from the raw offset before clamping. With width 200, an offset of 50
            // clamps to 0 but is not final, and -250 clamps to -200.
            if (offset == 0) {
                state.isFinal = true;
            }

            if (state.offset >= 0) {
                state.offset = 0;
            }
            if (state.offset <= -getView().getWidth()) {
                state.offset = -getView().getWidth();
            }

            return state;
        }

        @Override
        public boolean isFlingEnough(int offset, float velocityX) {
            // The offset is ignored; the velocity is compared to the view width, so width 200
            // needs velocityX above 200.
            return velocityX > getView().getWidth();
        }
}
