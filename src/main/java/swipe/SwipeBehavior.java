/*
 * Abstract base for a horizontal swipe. It holds a direction sign (1 in the left subclass, -1 in
 * the right one), the view whose width bounds the swipe, and one reusable ScrollState. The
 * subclasses' updateState overwrites that state and returns it. Edge checks here and in the
 * subclasses compute the edge as -(width * direction).
 */
package swipe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * 左右滑动的行为定义
 *
 */
public abstract class SwipeBehavior {

    public int direction;

    public View view;
    
    public ScrollState state;

    public SwipeBehavior(int direction, View view) {
        this.direction = direction;
        this.view = view;
        
        // Only this one ScrollState exists per behavior; updateState returns it each time, so a
        // caller that keeps it sees later changes.
        state = new ScrollState();
    }

    public boolean hasChildren(){
        
        // True only for a ViewGroup with at least one child.
        return view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0;
    }

    public int getDirection() {
        return direction;
    }

    public View getView() {
        return view;
    }

    public int getWidth2() {
        return view.getWidth();
    }

    /**
     * 滑到左/右边界了
     * @param offset
     * @return
     */
    public boolean isOverscrollable(int offset) {
        // True only at offset exactly 0 with a view of nonzero width, because the edge is 0 for a
        // zero-width view.
        int edge = -(getView().getWidth() * getDirection());
        return offset == 0 && edge != 0;
    }
    
    /**
     * Holds the clamped offset, the distance passed through unchanged, and whether the raw offset
     * was 0.
     */
    public static final class ScrollState{
        
        public int offset ;
        
        public int distance;
        
        public boolean isFinal;
    }

    public abstract ScrollState updateState(int offset, int distance);

    /**
     * @param velocityX
     * @return
     */
    public abstract boolean isFlingEnough(int width,float velocityX);

    public abstract void animateBackward(OverScroller scroller, int offset, int duration);

    public abstract void animateForward(OverScroller scroller, int offset, int duration);
}
