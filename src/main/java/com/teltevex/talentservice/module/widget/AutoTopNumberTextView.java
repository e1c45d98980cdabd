/*
 * Shows a large number above a description. Both are read from styled attributes along with the
 * number's text size and the two text colours, and the number uses the app typeface from
 * CommonUtils. The title attribute is what the number view first shows, and setTopNum replaces it
 * later. Only the attribute-set constructors inflate and set up the children.
 */
package com.teltevex.talentservice.module.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltevex.talentservice.R;

import app.util.CommonUtils;

/**
 * 自定义头部（数字和描述）自动布局
 */

public class AutoTopNumberTextView extends FrameLayout {

  public Context context;

  public TextView numberView;
  public TextView descView;

  public String title;
  public String description;

  public AutoTopNumberTextView(Context context) {
    super(context);
  }

  public void setTopNum(String numString) {
    // Overwrites the number view, which initially shows the title attribute.
    numberView.setText(numString);
  }

  public AutoTopNumberTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 2130903117);
  }

  public AutoTopNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.autoTopNumBottomDescView, defStyleAttr, 0);
    title = typedArray.getString(2);

    // getDimension returns pixels; 20sp is the fallback when the attribute is missing.
    float numberSize = typedArray.getDimension(4,
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
    description = typedArray.getString(0);

    // Each colour falls back to a context colour when its attribute is absent. Context.getColor
    // requires API level 23.
    int numFontColor = typedArray.getColor(3, this.context.getColor(2131034161));
    int decFontColor = typedArray.getColor(1, this.context.getColor(2131034178));
    typedArray.recycle();

    LayoutInflater.from(context).inflate(2131427478, this);
    numberView = findViewById(R.id.number_view);
    numberView.setTypeface(CommonUtils.getAppTypeface(this.context));

    descView = findViewById(R.id.description_view);
    descView.setTextColor(decFontColor);
    numberView.setText(title);
    // The unit is pixels because getDimension already converted the value; passing it as SP would
    // scale it a second time.
    numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberSize);
    numberView.setTextColor(numFontColor);
    descView.setText(description);
  }
}
