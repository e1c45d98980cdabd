/*
 * Inflates a layout that holds a title and a content text and fills both from XML attributes at
 * construction. There are no setters, so later changes go through the public titleView and
 * contentView. The one-argument constructor inflates nothing, so both view fields stay null.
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

public class AutoDomesticDetailExperienceView extends FrameLayout {
    public TextView titleView;
    public TextView contentView;
    public String title;
    public String content;

    public AutoDomesticDetailExperienceView(Context context) {
        super(context);
    }

    public AutoDomesticDetailExperienceView(Context context, AttributeSet attrs) {
        this(context, attrs, 2130903106);
    }

    public AutoDomesticDetailExperienceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.autoDomesticExperienceView, defStyleAttr, 0);
        // Attributes are read by index, so these positions must match the styleable's attribute
        // order. A missing attribute gives null, which shows as empty text.
        title = typedArray.getString(1);
        content = typedArray.getString(0);
        typedArray.recycle();
        View view = LayoutInflater.from(context).inflate(2131427468, this);
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        titleView.setText(title);
        contentView.setText(content);
    }
}
