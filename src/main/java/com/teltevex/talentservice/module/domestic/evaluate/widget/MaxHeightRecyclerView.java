/*
 * A RecyclerView whose height can be capped by a layout attribute or by setmMaxHeight. While the
 * cap is positive, onMeasure replaces the parent's height spec with an AT_MOST limit of that cap.
 */
package com.teltevex.talentservice.module.domestic.evaluate.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevex.talentservice.R;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * In pixels; 0 or any negative value means no cap.
     */
    public int maxHeight;

    /**
     * This constructor reads no attributes, so here the cap can only come from setmMaxHeight.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }
    public MaxHeightRecyclerView(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs,defStyle);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Index 0 is the styleable's first attribute. The current value, 0, is the default, and
        // match_parent or wrap_content come back negative, so they set no cap.
        maxHeight = a.getLayoutDimension(0, maxHeight);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // Example: with a cap of 600 px, taller content is measured at 600 and scrolls, while
            // shorter content keeps its own height.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setmMaxHeight(int maxHeight)
    {
        this.maxHeight = maxHeight;
        // requestLayout makes the new cap take effect on the next measure pass.
        requestLayout();
    }

}
