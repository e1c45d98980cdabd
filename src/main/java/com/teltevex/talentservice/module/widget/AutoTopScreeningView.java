/*
 * Shows a title inside a container whose background, together with the title's selected state,
 * switches with applySelectedState. A second value view stays as the layout defines it until
 * setTitleAndValue fills it, colours it and makes it visible. The attribute-set constructor reads
 * the initial title and selected flag, inflates the layout and then applies both. The selected
 * field holds only the attribute value.
 */
package com.teltevex.talentservice.module.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teltevex.talentservice.R;

public class AutoTopScreeningView extends FrameLayout {

    public Context context;
    public TextView titleView;
    public TextView valueView;
    public LinearLayout container;
    public String content;
    public boolean selected;

    public AutoTopScreeningView(Context context) {
        super(context);
    }

    /**
     * Updates the views only and leaves the selected field unchanged, so the field can differ from
     * what is shown.
     */
    public void applySelectedState(boolean selected) {
        titleView.setSelected(selected);
        container.setBackgroundResource(selected ? 2131165473 : 2131165277);
    }

    public void setTitleAndValue(String title,String value,int color){
        titleView.setText(title);
        valueView.setText(value);
        // color is a colour resource id resolved through ContextCompat, not a colour value, and it
        // needs the context stored by the attribute constructor.
        valueView.setTextColor(ContextCompat.getColor(context, color));
        valueView.setVisibility(VISIBLE);
    }

    public void setContent(String value){
        // Changes the title view, not the value view.
        titleView.setText(value);
    }

    public AutoTopScreeningView(Context context, AttributeSet attrs) {
        this(context, attrs, 2130903104);
    }

    public AutoTopScreeningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.autoCustomerScreeningView, defStyleAttr, 0);
        // Defaults to unselected and no title text when the attributes are absent.
        selected = typedArray.getBoolean(1, false);
        content = typedArray.getString(0);
        typedArray.recycle();

        LayoutInflater.from(context).inflate(2131427510, this);
        titleView = findViewById(R.id.pick_theme);
        valueView = findViewById(R.id.number_str);
        container = findViewById(R.id.container);

        titleView.setText(content);

        applySelectedState(selected);
    }
}
