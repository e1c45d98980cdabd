/*
 * Builds a titled Switch row with an optional left marker, reading the title and the marker's
 * visibility from the customViewSwitch attributes into the same inflated layout. The constructor
 * attaches the only listener on the switch. That listener passes each new checked state to the
 * registered SwitchCheckedListener and then reports the click to the analytics auto-track helper.
 * Callers can also set the switch state, its on and off texts, whether those texts are shown and
 * their text appearance.
 */
package com.teltevex.talentservice.module.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.talentservice.R;

/**
 * 自定义 Swich 控件
 */

public class CustomSwitchView extends FrameLayout {

  public TextView titleView;
  public TextView leftIconView;
  public Switch switchView;
  public boolean showLeftIcon;
  public String title;
  /**
   * Null until a caller registers one, and the forwarding step skips it while it stays null.
   */
  public SwitchCheckedListener checkedChangeListener;

  public void setOnCheckedChangeListener(SwitchCheckedListener checkedChangeListener) {
    // Only one listener is held, so a later call replaces the earlier one.
    this.checkedChangeListener = checkedChangeListener;
  }

  public void setSwitchAppearance(Context ctx, int resId) {
    // The style resource is applied through the given context to the switch's on and off text, not
    // to the title.
    switchView.setSwitchTextAppearance(ctx, resId);
  }

  public void setChecked(boolean checked) {
    // Switch.setChecked only notifies listeners when the state actually changes, so setting the
    // current value triggers no callback or tracking.
    switchView.setChecked(checked);
  }

  public void setTvTitle(String title) {
    titleView.setText(title);
  }

  public void setSwitchTextOn(String textOn) {
    switchView.setTextOn(textOn);
  }

  public void setSwitchTextOff(String textOff) {
    switchView.setTextOff(textOff);
  }

  public void setShowText(boolean isShowText) {
    switchView.setShowText(isShowText);
  }

  public interface SwitchCheckedListener {
    void onCheckedChanged(boolean isChecked);
  }

  public CustomSwitchView(Context context) {
    super(context);
  }

  public CustomSwitchView(Context context, AttributeSet attrs) {
    this(context, attrs, 2130903332);
  }

  public CustomSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.customViewSwitch, defStyleAttr, 0);
    // The left marker defaults to hidden, and GONE removes it from the row's layout.
    showLeftIcon = typedArray.getBoolean(0, false);
    title = typedArray.getString(1);
    typedArray.recycle();

    LayoutInflater.from(context).inflate(2131427509, this);

    titleView = findViewById(R.id.input_title);
    leftIconView = findViewById(R.id.input_required_mark);
    switchView = findViewById(R.id.switch_view);

    leftIconView.setVisibility(showLeftIcon ? VISIBLE : GONE);
    titleView.setText(title);

    switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @SensorsDataInstrumented
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkedChangeListener != null) {
          // Forwarding happens before tracking, and tracking still runs when no listener is
          // registered.
          checkedChangeListener.onCheckedChanged(isChecked);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
      }
    });
  }
}
