/*
 * Image view that clips its drawing to a rectangle with separately sized rounded corners. The
 * radii come from RoundCornerImageView attributes when the view is built, and onLayout records the
 * current size. onDraw uses both to build the clip path, and draws without clipping when the view
 * is too small for the corners.
 */
package com.teltevex.talentservice.module.widget.bigimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.teltevex.talentservice.R;

import app.util.DensityUtils;

/**
 * @description 圆角图片
 */
public class RoundImageView extends AppCompatImageView {
    public int defaultRadius = 8; // 默认的圆角半径

    public int cornerRadius;  //四个角的半径
    public int topLeftRadius; //左上角圆角半径
    public int topRightRadius; //右上圆角半径
    public int bottomRightRadius;//右下圆角半径
    public int bottomLeftRadius;//左下圆角半径

    public float viewWidth; // view 的宽
    public float viewHeight; // view 的高

    public RoundImageView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获得自定义属性
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // The field's initial 8 is replaced by 8dp in pixels, which is also the fallback for each
        // attribute read below.
        defaultRadius = DensityUtils.dp2px(context, 8);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        // Attributes are read by index, so these numbers must follow the order of the
        // RoundCornerImageView styleable.
        cornerRadius = typedArray.getDimensionPixelOffset(2, defaultRadius);
        topLeftRadius = typedArray.getDimensionPixelOffset(1, defaultRadius);
        topRightRadius = typedArray.getDimensionPixelOffset(4, defaultRadius);
        bottomRightRadius = typedArray.getDimensionPixelOffset(3, defaultRadius);
        bottomLeftRadius = typedArray.getDimensionPixelOffset(0, defaultRadius);

        //当没有分别设置图片若干个角时, 则使用统一设置的 cornerRadius
        if (defaultRadius == topLeftRadius) topLeftRadius = cornerRadius;
        // Like the top-left check above, a corner equal to the default counts as unset and takes
        // cornerRadius. So with cornerRadius at 12dp, a corner explicitly set to 8dp also becomes
        // 12dp.
        if (defaultRadius == topRightRadius) topRightRadius = cornerRadius;
        if (defaultRadius == bottomRightRadius) bottomRightRadius = cornerRadius;
        if (defaultRadius == bottomLeftRadius) bottomLeftRadius = cornerRadius;
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {

        // These are the sums of the widest left and right corners and of the widest top and bottom
        // ones. With every radius at 24px, a view narrower than 48px, or at most 48px tall, is
        // drawn without clipping.
        int pl = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);
        int  ph = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);
        // Before the first layout both sizes are 0, so this branch draws without clipping.
        if (viewWidth < pl || viewHeight <= ph) {//宽高小于特定值时，只显示Image直接返回
            super.onDraw(canvas);
            return;

        }


        Path path = new Path();
        // Each corner is a quadratic curve whose control point is the rectangle's own corner. It
        // runs between points set that corner's radius in from the corner along each edge.
        path.moveTo(topLeftRadius, 0);
        path.lineTo(viewWidth - topRightRadius, 0);
        path.quadTo(viewWidth, 0, viewWidth, topRightRadius);//第一个参数为控制点
        path.lineTo(viewWidth, viewHeight - bottomRightRadius);
        path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
        path.lineTo(bottomLeftRadius, viewHeight);
        path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
        path.lineTo(0, topLeftRadius);
        path.quadTo(0, 0, topLeftRadius, 0);


        // Clipping before super.onDraw keeps the image's pixels outside the rounded outline from
        // being drawn.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();

    }
}
