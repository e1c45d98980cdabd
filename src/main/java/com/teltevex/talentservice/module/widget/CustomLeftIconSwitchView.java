/*
 * Builds a row with a title, an optional left marker and a Switch, taking the title text and the
 * marker's visibility from attributes. The constructor installs one listener on the switch. On
 * each checked change, it forwards the new state to the registered LeftIconSwitchCheckedListener
 * and then reports the switch to the analytics auto-track helper. setChecked goes through the
 * Switch, so a programmatic change that actually flips the state also reaches the callback.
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

public class CustomLeftIconSwitchView extends FrameLayout {

  public TextView titleView;
  public TextView leftIconView;
  public Switch switchView;
  public boolean showLeftIcon;
  public String title;
  /**
   * May be null, in which case checked changes are only tracked and not forwarded.
   */
  public LeftIconSwitchCheckedListener checkedChangeListener;

  public void setChecked(boolean checked) {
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

  /**
   * Controls whether the on and off texts set above are drawn on the switch.
   */
  public void setShowText(boolean isShowText) {
    switchView.setShowText(isShowText);
  }

  public void setOnCheckedChangeListener(LeftIconSwitchCheckedListener checkedChangeListener) {
    // Holds a single listener, so each call replaces the previous one.
    this.checkedChangeListener = checkedChangeListener;
  }

  public interface LeftIconSwitchCheckedListener {
    void onCheckedChanged(boolean isChecked);
  }

  public CustomLeftIconSwitchView(Context context) {
    super(context);
  }

  public CustomLeftIconSwitchView(Context context, AttributeSet attrs) {
    this(context, attrs, 2130903332);
  }

  public CustomLeftIconSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.customViewSwitch, defStyleAttr, 0);
    // By default the marker is hidden with GONE, so the title takes its space.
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
        // The null check only guards forwarding; the tracking call below runs on every change.
        if (checkedChangeListener != null) {
          checkedChangeListener.onCheckedChanged(isChecked);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
      }
    });
  }
}
