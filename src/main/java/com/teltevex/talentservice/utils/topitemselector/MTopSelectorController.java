/*
 * Horizontal row of tabs that tracks one selected index and reports changes through an
 * IndexCallback. addTabs or addGrayTabs inflate one equally weighted tab per title, tag each with
 * its index and send its clicks to onClick, which restyles the tabs and calls the listener.
 * indicatorMode 0 restyles through highlightTab with the tab_title and indicator views. Mode 1,
 * set by both add methods, restyles through highlightIndicator with tab_name and iv_indicator.
 */
package com.teltevex.talentservice.utils.topitemselector;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.talentservice.R;

import e.i.a.d.callback.IndexCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * @description Tab选择器控制器
 */
public class MTopSelectorController extends LinearLayout implements View.OnClickListener {
    public LayoutInflater inflater;
    public List<View> tabViews = new ArrayList<>();
    public IndexCallback listener;
    /**
     * Starts at 0 before any tab is highlighted, so selectPosition(0) does nothing until another
     * tab has been picked.
     */
    public int selectedPosition = 0;
    public int indicatorMode = 0;
    public boolean grayStyle;

    public MTopSelectorController(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public MTopSelectorController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void selectPosition(int position) {
        // Re-selecting the current index is ignored and the listener is not called; onClick has no
        // such check.
        if (selectedPosition != position) {
            selectedPosition = position;
            if (indicatorMode == 0)
                highlightTab(position);
            else
                highlightIndicator(position);
            if (listener != null) {
                listener.onChanged(selectedPosition);
            }
        }
    }


    /**
     * 重置选项卡
     */
    public final void resetTabs() {
        // Restores the unselected look of the mode 0 layout: grey text, 15sp and a hidden
        // indicator.
        for (View view : tabViews) {
            TextView textView = view.findViewById(R.id.tab_title);
            View indicator = view.findViewById(R.id.indicator);
            textView.setTextColor(getResources().getColor(R.color.color_666666));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            indicator.setVisibility(INVISIBLE);
        }
    }


    /**
     * 添加选项卡
     */
    public void addTabs(List<String> tabTitles) {
        indicatorMode = 1;
        for (int i = 0; i < tabTitles.size(); i++) {
            String title = tabTitles.get(i);
            // Inflated without a parent, so the item root's own layout params are dropped and set
            // explicitly below.
            View tabRoot = inflater.inflate(R.layout.layout_top_selector_item, null);
            TextView titleView = tabRoot.findViewById(R.id.tab_name);
            titleView.setText(title);
            // The tag is this call's loop index and becomes the position in onClick. It matches
            // the index in tabViews only for the first batch of tabs added.
            tabRoot.setTag(i);
            // Weight 1 on every tab shares the row's width evenly among them.
            tabRoot.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1
            ));
            tabRoot.setOnClickListener(this);
            addView(tabRoot);
            tabViews.add(tabRoot);
        }
    }

    /**
     * 添加选项卡（灰色）
     */
    public void addGrayTabs(List<String> tabTitles) {
        // Same as addTabs but with the gray item layout; grayStyle makes highlightIndicator use
        // one text colour for all tabs.
        grayStyle = true;
        indicatorMode = 1;
        for (int i = 0; i < tabTitles.size(); i++) {
            String title = tabTitles.get(i);
            View tabRoot = inflater.inflate(R.layout.layout_top_selector_item_gray, null);
            TextView titleView = tabRoot.findViewById(R.id.tab_name);
            titleView.setText(title);
            tabRoot.setTag(i);
            tabRoot.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1
            ));
            tabRoot.setOnClickListener(this);
            addView(tabRoot);
            tabViews.add(tabRoot);
        }
    }




    /**
     * 设置默认选择的位置
     */
    public void setDefaultSelectedPosition(int position) {
        // performClick goes through onClick, which has no same-index check, so the listener fires
        // even for position 0 at start. The position must be within tabViews.
        tabViews.get(position).performClick();
    }

    /**
     * 高亮显示tab切换
     */
    public final void highlightTab(int position) {
        // Resets every tab first so only the chosen one keeps the orange 18sp text and the visible
        // indicator.
        resetTabs();
        View tab = tabViews.get(position);
        TextView textView = tab.findViewById(R.id.tab_title);
        View indicator = tab.findViewById(R.id.indicator);
        textView.setTextColor(getResources().getColor(R.color.color_ff8523));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        indicator.setVisibility(VISIBLE);
    }

    /**
     * 高亮显示选中的选项卡及指示器
     */
    public final void highlightIndicator(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            View tab = tabViews.get(i);
            TextView tabName = tab.findViewById(R.id.tab_name);
            View indicator = tab.findViewById(R.id.iv_indicator);
            // With three tabs and position 1, tab 1 gets 16dip text and a visible indicator, while
            // tabs 0 and 2 get 15dip text and a hidden one. In gray style the colour is the same
            // for both.
            if (i == position) {
                tabName.setTextColor(grayStyle ? getResources().getColor(R.color.color_9396A6) : getResources().getColor(R.color.color_333333));
                tabName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                indicator.setVisibility(VISIBLE);
            } else {
                tabName.setTextColor(grayStyle ? getResources().getColor(R.color.color_9396A6) : getResources().getColor(R.color.color_999999));
                tabName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                indicator.setVisibility(INVISIBLE);
            }
        }
    }


    public void setOnTabSelectListener(IndexCallback listener) {
        this.listener = listener;
    }

    public int getCurrentSelectedPosition() {
        return selectedPosition;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The tag set by the add methods is an Integer, read back through its string form.
        int position = Integer.parseInt(v.getTag().toString());

        selectedPosition = position;
        if (indicatorMode == 0)
            highlightTab(position);
        else
            highlightIndicator(position);
        if (listener != null) {
            listener.onChanged(selectedPosition);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
