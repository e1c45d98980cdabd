/*
 * Shows a title and up to three tappable option labels as a single-choice row built from XML
 * attributes. The three-argument constructor reads the attributes, inflates the layout, routes
 * clicks on each option to onClick, and hides options with empty text. A tap goes through onClick
 * to setSelect, which restyles the labels, stores the chosen text in selectedText and notifies the
 * optional OnSelectListener. getTvContent later returns that text. The one-argument constructor
 * inflates nothing, so the view fields stay null and no option can be chosen.
 */
package com.teltevex.talentservice.module.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.talentservice.R;

import app.util.DensityUtils;

public class AutoAddSelectItemView extends FrameLayout implements View.OnClickListener {
    /**
     * Placeholder until an option is tapped. getTvContent maps it to null, so an option whose text
     * is exactly this string also reads back as null.
     */
    public String selectedText = "请选择";

    public AutoAddSelectItemView(Context context, AttributeSet attrs) {
        // Delegates to the three-argument constructor with a default style attribute, so XML
        // inflation gets the full setup.
        this(context, attrs, 2130903101);
    }

    public AutoAddSelectItemView(Context context) {
        super(context);
    }

    public boolean bottomLineHidden;
    public boolean bottomLineVisible;
    public TextView titleView;
    public TextView option1View;
    public TextView option2View;
    public TextView option3View;
    public TextView bottomLineView;
    public String option1Text;
    public String option2Text;
    public String option3Text;
    public String titleText;
    //边距
    public int paddingTop;
    public int paddingBottom;
    public int paddingStart;
    public int paddingEnd;

    public AutoAddSelectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.autoAddSelectItemView, defStyleAttr, 0);
        // Attributes are read by index into the styleable array, so these positions must match its
        // attribute order.
        bottomLineVisible = typedArray.getBoolean(9, false);
        bottomLineHidden = typedArray.getBoolean(8, false);
        option1Text = typedArray.getString(1);
        option2Text = typedArray.getString(0);
        option3Text = typedArray.getString(6);
        titleText = typedArray.getString(7);
        // Paddings are read as plain integers, not as dimensions, and are passed through
        // DensityUtils.dpToPx before use.
        paddingTop = typedArray.getInt(5, 0);
        paddingBottom = typedArray.getInt(2, 0);
        paddingStart = typedArray.getInt(4, 0);
        paddingEnd = typedArray.getInt(3, 0);
        typedArray.recycle();
        View view = LayoutInflater.from(context).inflate(2131427465, this);
        titleView = view.findViewById(R.id.tv_title);
        option1View = view.findViewById(R.id.tv_option1);
        option1View.setOnClickListener(this);
        option2View = view.findViewById(R.id.tv_option2);
        option2View.setOnClickListener(this);
        option3View = view.findViewById(R.id.tv_option3);
        option3View.setOnClickListener(this);
        bottomLineView = view.findViewById(R.id.v_line);
        // Padding is applied only if at least one side is positive; with all four at zero the
        // layout's own padding stays. When it is applied, all three options get the same four
        // values.
        if (paddingTop > 0 || paddingBottom > 0 || paddingStart > 0 || paddingEnd > 0) {
            option1View.setPadding(DensityUtils.dpToPx(paddingStart), DensityUtils.dpToPx(paddingTop), DensityUtils.dpToPx(paddingEnd), DensityUtils.dpToPx(paddingBottom));
            option2View.setPadding(DensityUtils.dpToPx(paddingStart), DensityUtils.dpToPx(paddingTop), DensityUtils.dpToPx(paddingEnd), DensityUtils.dpToPx(paddingBottom));
            option3View.setPadding(DensityUtils.dpToPx(paddingStart), DensityUtils.dpToPx(paddingTop), DensityUtils.dpToPx(paddingEnd), DensityUtils.dpToPx(paddingBottom));
        }
        // bottomLineVisible takes precedence over bottomLineHidden. Both false gives INVISIBLE,
        // which keeps the space. Only hidden set gives GONE. Visible set gives VISIBLE whatever
        // hidden says.
        bottomLineView.setVisibility(bottomLineVisible ? VISIBLE : (bottomLineHidden ? GONE : INVISIBLE));
        titleView.setText(titleText);
        // Null or empty option text removes that option with GONE. For example, if only
        // option1Text is set, a single label shows.
        if (!TextUtils.isEmpty(option1Text)) {
            option1View.setVisibility(VISIBLE);
            option1View.setText(option1Text);
        } else {
            option1View.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(option2Text)) {
            option2View.setVisibility(VISIBLE);
            option2View.setText(option2Text);
        } else {
            option2View.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(option3Text)) {
            option3View.setVisibility(VISIBLE);
            option3View.setText(option3Text);
        } else {
            option3View.setVisibility(GONE);
        }
    }

    public String getTvContent() {
        if (selectedText.equals("请选择")) {
            return null;
        } else {
            return selectedText;
        }
    }

    /**
     * Resets all three options to the unselected background and colour before styling the tapped
     * one, so exactly one label looks selected after each tap. Tapping the same option again sends
     * the same text to the listener again.
     */
    private void setSelect(TextView textView) {
        option1View.setBackground(getResources().getDrawable(2131165512));
        option2View.setBackground(getResources().getDrawable(2131165512));
        option3View.setBackground(getResources().getDrawable(2131165512));
        textView.setBackground(getResources().getDrawable(2131165474));

        option1View.setTextColor(getResources().getColor(2131034178));
        option2View.setTextColor(getResources().getColor(2131034178));
        option3View.setTextColor(getResources().getColor(2131034178));
        textView.setTextColor(getResources().getColor(2131034161));
        selectedText = textView.getText().toString();
        if (onSelectListener != null) {
            onSelectListener.onSelect(selectedText);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clicks from any other id match no case and change nothing, but the tracking call below
        // still runs for every click.
        switch (v.getId()) {
            case R.id.tv_option1:
                setSelect(option1View);
                break;
            case R.id.tv_option2:
                setSelect(option2View);
                break;
            case R.id.tv_option3:
                setSelect(option3View);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnSelectListener {
        void onSelect(String text);
    }

    public OnSelectListener onSelectListener;

    public void setOnSelect(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
