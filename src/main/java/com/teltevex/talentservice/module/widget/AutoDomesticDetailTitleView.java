/*
 * Shows a title from an XML attribute beside a count text that is filled only through
 * setTvTitleCount. The one-argument constructor inflates nothing, so the view fields stay null
 * there.
 */
package com.teltevex.talentservice.module.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltevex.talentservice.R;

public class AutoDomesticDetailTitleView extends FrameLayout {
    public TextView titleView;
    public TextView countView;
    public String title;

    public AutoDomesticDetailTitleView(Context context) {
        super(context);
    }

    public void setTvTitleCount(String tvTitleCount) {
        countView.setText(tvTitleCount);
    }

    public AutoDomesticDetailTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 2130903108);
    }

    public AutoDomesticDetailTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray arrays = context.obtainStyledAttributes(attrs, R.styleable.autoDomesticTitleView, defStyleAttr, 0);
        title = arrays.getString(1);
        // The attribute at index 0 is read and its value discarded, so it never reaches countView;
        // the count starts with whatever text the layout holds.
        arrays.getString(0);
        arrays.recycle();
        View view = LayoutInflater.from(context).inflate(2131427559, this);
        titleView = view.findViewById(R.id.tv_title);
        countView = view.findViewById(R.id.tv_title_count);
        titleView.setText(title);
    }
}
