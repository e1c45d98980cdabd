/*
 * Shows a title with a content line, both filled from XML attributes. setTvContent can later hide
 * the whole view when the new content is empty. The one-argument constructor inflates nothing, so
 * contentView is set only by the attribute constructors.
 */
package com.teltevex.talentservice.module.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltevex.talentservice.R;

public class AutoDomesticDetailLineView extends FrameLayout {

    public TextView titleView;
    public TextView contentView;
    public String title;
    public String content;

    public AutoDomesticDetailLineView(Context context) {
        super(context);
    }

    public AutoDomesticDetailLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 2130903107);
    }

    /**
     * Null or empty content sets the whole view to GONE and leaves the old text in place. Any
     * other value replaces the text and shows the view again.
     */
    public void setTvContent(String tvContent) {
        if (TextUtils.isEmpty(tvContent)) {
            setVisibility(GONE);
        } else {
            contentView.setText(tvContent);
            setVisibility(VISIBLE);
        }
    }

    public AutoDomesticDetailLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.autoDomesticLineView, defStyleAttr, 0);
        title = typedArray.getString(1);
        content = typedArray.getString(0);
        typedArray.recycle();
        View view = LayoutInflater.from(context).inflate(2131427469, this);
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        titleView.setText(title);
        // Content from attributes is shown even when empty; only setTvContent hides the view.
        contentView.setText(content);
    }
}
