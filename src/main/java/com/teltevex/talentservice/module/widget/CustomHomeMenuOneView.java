/*
 * Shows a menu item with a title, a drawable used as the background of a text view, a number and a
 * description. The title and drawable come from attributes in the constructor. The number and
 * description are set later by callers, and the number view hides itself when given no text.
 */
package com.teltevex.talentservice.module.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltevex.talentservice.R;

/**
 * 菜单项：标题、图标、数字和描述
 */

public class CustomHomeMenuOneView extends FrameLayout {

    public String title;
    public Drawable icon;
    public TextView titleView;
    public TextView iconView;
    public TextView numberView;
    public TextView contentView;

    public CustomHomeMenuOneView(Context context) {
        super(context);
    }

    public CustomHomeMenuOneView(Context context, AttributeSet attrs) {
        this(context, attrs, 2130903324);
    }

    public CustomHomeMenuOneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.customHomeMenuOneView, defStyleAttr, 0);
        title = typedArray.getString(0);
        // getDrawable returns null when the attribute is absent, and setBackground(null) then
        // leaves the icon view with no background.
        icon = typedArray.getDrawable(1);
        typedArray.recycle();

        LayoutInflater.from(context).inflate(2131427507, this);
        titleView = findViewById(R.id.title_view);
        iconView = findViewById(R.id.circle_view);
        numberView = findViewById(R.id.number_view);
        contentView = findViewById(R.id.desc_view);

        titleView.setText(title);
        iconView.setBackground(icon);
    }

    public void setCustomHomeMenuOneViewNumber(String number) {
        // A null or empty number sets the view to GONE so it takes no space; any other text makes
        // it visible and shows it.
        if (!TextUtils.isEmpty(number)) {
            numberView.setVisibility(VISIBLE);
            numberView.setText(number);
        }else {
            numberView.setVisibility(GONE);
        }
    }

    public void setCustomHomeMenuOneViewContent(String content) {
        // Any text is accepted, and the view's visibility is never changed here.
        contentView.setText(content);
    }
}
