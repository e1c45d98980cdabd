/*
 * Shows a title beside a single content value. The content goes in either a left-placed or a
 * right-placed text view, chosen once by the rightAligned attribute. The setters and getContent
 * check the same flag, so they act on the view that is showing. The one-argument constructor
 * inflates nothing, which leaves the view fields null for these methods.
 */
package com.teltevex.talentservice.module.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltevex.talentservice.R;

/**
 * 详情横向展示组件
 */
public class AutoDetailHorizontalView extends FrameLayout {
    public TextView titleView;
    public TextView contentView;
    public TextView rightContentView;
    public String title;
    public String content;
    /**
     * Used as a pixel value: it is both the fallback passed to getDimension and the threshold
     * below.
     */
    public int defaultTitleWidth = 80;
    public int titleWidth;
    public boolean rightAligned;

    public AutoDetailHorizontalView(Context context) {
        super(context);
    }

    public AutoDetailHorizontalView(Context context, AttributeSet attrs) {
        this(context, attrs, 2130903105);
    }

    public AutoDetailHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.autoDetailHorizontalView, defStyleAttr, 0);
        title = typedArray.getString(2);
        content = typedArray.getString(1);
        rightAligned = typedArray.getBoolean(3, false);
        // getDimension returns pixels, so a width of 60dp on a density-2 screen reads as 120 and
        // exceeds 80.
        titleWidth = (int) typedArray.getDimension(0, defaultTitleWidth);
        typedArray.recycle();
        View view = LayoutInflater.from(context).inflate(2131427467, this);
        titleView = view.findViewById(2131232148);
        contentView = view.findViewById(2131232241);
        rightContentView = view.findViewById(2131232242);
        // The title width changes only when the attribute is wider than 80 pixels; smaller or
        // missing values keep the layout's width.
        if (titleWidth > defaultTitleWidth) {
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            layoutParams.width = titleWidth;
            titleView.setLayoutParams(layoutParams);
        }
        if (rightAligned) {
            rightContentView.setVisibility(VISIBLE);
            contentView.setVisibility(GONE);
            rightContentView.setText(content);
        } else {
            contentView.setText(content);
            rightContentView.setVisibility(GONE);
            contentView.setVisibility(VISIBLE);
        }
        titleView.setText(title);
    }


    /**
     * Unlike the constructor, this appends a full-width colon to the title, so "Name" shows as
     * "Name：".
     */
    public void setTitleAndContent(String title, String content) {
        if (rightAligned) {
            rightContentView.setText(content);
        } else {
            contentView.setText(content);
        }
        titleView.setText(title + "：");
    }

    public String getContent() {
        if (rightAligned) {
            return rightContentView.getText().toString();
        }
        return contentView.getText().toString();
    }

    public void setContent(String content) {
        if (rightAligned) {
            rightContentView.setText(content);
        } else {
            contentView.setText(content);
        }
    }

    public void setLeftTitle(String title) {
        titleView.setText(title + "：");
    }
}
