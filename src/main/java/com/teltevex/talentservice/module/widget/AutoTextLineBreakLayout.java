/*
 * Places children left to right and wraps them onto new rows, using horizontal and vertical gaps
 * read from attributes. onMeasure keeps the parent's width. Unless the height is exact, it counts
 * rows and multiplies by the first child's height, so each row is treated as that tall. onLayout
 * repeats its own row-breaking pass to position children, and setLables replaces all children with
 * one inflated text view per string.
 */
package com.teltevex.talentservice.module.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltevex.talentservice.R;

import java.util.List;

/**
 * 一个ViewGroup，多个子View自动换行分布的ViewGroup
 */
public class AutoTextLineBreakLayout extends ViewGroup {

    public int horizontalSpacing;
    public int verticalSpacing;

    public AutoTextLineBreakLayout(Context context) {
        this(context, null);
    }

    public AutoTextLineBreakLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CustomViewStyleable")
    public AutoTextLineBreakLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LineBreakLayout);
        // Both spacings are pixel sizes and fall back to 10 when the attribute is missing.
        horizontalSpacing = array.getDimensionPixelSize(0, 10);
        verticalSpacing = array.getDimensionPixelSize(1, 10);
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量每个子控件
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // 计算自己的宽高
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // 宽度确定为父控件给的宽度，高度需要自己计算
        int width = widthSize;
        // An exact height spec is kept as given, and any other mode computes the height from the
        // rows below.
        int height = heightSize;
        // 如果高度不是精确值，则需要自己计算
        if (heightMode != MeasureSpec.EXACTLY) {
            // 总高度是多少，取决于有多少行
            int lines = 0;
            int childCount = getChildCount();
            // No children gives a height of zero rather than one empty row.
            if (childCount <= 0) {
                height = 0;
            } else {
                //计算自己有多少行孩子
                lines++;
                //计算每一个孩子的宽度，然后view的宽度减去
                //第一个孩子宽度、剩下的宽度减去第二个孩子宽度、剩下的宽度减去第三个孩子的宽度....
                //积累到，如果不够减了；则行数加一，减去的起点变成widthSize
                int width2Count = widthSize;
                for (int i = 0; i < childCount; i++) {
                    View childAt = getChildAt(i);
                    int measuredWidth = childAt.getMeasuredWidth();
                    // A child stays on the row only if at least one spacing remains after it. For
                    // example, with width 300, spacing 10 and children 100 wide, the remainder
                    // goes 190, then 80; the third would leave -20, so it opens row two with 300 -
                    // 100 - 10 = 190 left.
                    if ((width2Count - measuredWidth) >= horizontalSpacing) {
                        width2Count -= measuredWidth;
                    } else {
                        lines++;
                        width2Count = widthSize - measuredWidth;
                    }
                    width2Count -= horizontalSpacing;
                }
                //高度 = 行数 * 第一个孩子的高度 + (行数-1) * 竖直间隔
                height = lines * getChildAt(0).getMeasuredHeight() + (lines - 1) * verticalSpacing;
            }
        }

        // 计算完自己大小就保存
        setMeasuredDimension(width, height);
    }


    /**
     * A null or empty list returns early and keeps the current children; otherwise all existing
     * children are removed first.
     */
    public void setLables(List<String> str) {
        if (str == null) return;
        if (str.size() > 0) {
            removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (String string : str) {
                // The view is inflated without a parent, so addView gives it this layout's default
                // layout params.
                TextView textView = (TextView) inflater.inflate(2131427475, null);
                textView.setText(string);
                addView(textView);
            }
        }
    }

    // 自己计算孩子摆放位置
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // curL is the right edge of the current child in this view's coordinates, and row counts
        // from 0.
        int curL = 0;
        int row = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int curW = child.getMeasuredWidth();
            int curH = child.getMeasuredHeight();
            curL += curW;            //累计已经有的孩子的总宽度
            // curT is the child's bottom edge; rows are stacked at the current child's height plus
            // the vertical spacing.
            int curT = curH + (verticalSpacing + curH) * row;
            // 放不下时换到下一行
            if (curL + l > (r - horizontalSpacing)) {
                row++;
                curL = curW;
                curT = curH + (verticalSpacing + curH) * row;
            }
            child.layout(curL - curW, curT - curH, curL, curT);
            // Spacing is added after each child, so it separates neighbours on a row.
            curL += horizontalSpacing;
        }
    }
}
