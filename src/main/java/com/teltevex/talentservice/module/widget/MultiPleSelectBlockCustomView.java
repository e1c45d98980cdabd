/*
 * Shows a titled grid of tappable blocks, one per WorkTypeItemBean, where each tap flips that
 * bean's select flag. Every constructor inflates the fixed layout and finds the grid and title.
 * populate then rebuilds the grid from a list and sizes each block to a third of the row. Click
 * handlers read and write the caller's list in place, so that list holds the current selection,
 * and the listener gets the tapped bean, its index and the ids built from the whole list.
 */
package com.teltevex.talentservice.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import app.util.DensityUtils;
import app.util.WorkTypeIds;

import java.util.List;

public class MultiPleSelectBlockCustomView extends LinearLayout {

    public Context context;
    public View root;
    public LayoutInflater inflater;
    public GridLayout gridLayout;
    public TextView titleView;

    public MultiPleSelectBlockCustomView(Context context) {
        super(context);
        // initView uses getContext(), so it works here even though the context field is assigned
        // only afterwards.
        initView();

        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public MultiPleSelectBlockCustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();

    }

    public MultiPleSelectBlockCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        root = inflate(getContext(), R.layout.multiple_select_block_custom_view, this);
        gridLayout = root.findViewById(com.teltevex.talentservice.R.id.grid_layout);
        TextView cancelButton = root.findViewById(com.teltevex.talentservice.R.id.button_cancel);
        titleView = root.findViewById(com.teltevex.talentservice.R.id.tv_title);
    }

    public void populate(List<WorkTypeItemBean> list, Context context, ItemSelectListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Clearing first makes repeated calls replace the blocks instead of appending to them.
        gridLayout.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            View itemView = inflater.inflate(R.layout.item_choose_block_item, gridLayout, false);
            final TextView itemText = itemView.findViewById(R.id.tv_item);
            // Integer width for one third of the row: screen width minus 100dp, two 16dp gaps and
            // two 5dp gaps. At density 3 on a 1080px screen this is (1080 - 300 - 96 - 30) / 3 =
            // 218px.
            int workItemWidth = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 100) - DensityUtils.dp2px(context, 16) * 2 - DensityUtils.dp2px(context, 5)*2)/3;

            ViewGroup.LayoutParams layoutParams1 = itemText.getLayoutParams();
            // Reuses the existing params when they already carry margins, otherwise copies their
            // width and height into new margin params.
            ViewGroup.MarginLayoutParams layoutParams =
                    layoutParams1 instanceof ViewGroup.MarginLayoutParams
                            ? (ViewGroup.MarginLayoutParams) layoutParams1
                            : new ViewGroup.MarginLayoutParams(layoutParams1);
            layoutParams.width = workItemWidth;
            itemText.setLayoutParams(layoutParams);
            itemText.setText(list.get(i).getName());
            final int index = i;
            itemText.setOnClickListener(v -> {
                // The style is picked from the state before the flip. A block that was selected
                // gets the white bordered look and dark text, and an unselected one gets the
                // filled look and red text.
                boolean isSelect = list.get(index).isSelect();
                itemText.setBackgroundResource(isSelect ? R.drawable.shape_bg_ffffff_corner_3_border_psc8cb9 : R.drawable.shape_bg_f7f6f2_corner_3);
                itemText.setTextColor(getResources().getColor(isSelect ? R.color.color_333333 : R.color.color_ff4d4f));
                list.get(index).setSelect(!isSelect);

                if (listener!=null)
                    listener.onItemSelected(list.get(index), index, WorkTypeIds.getSelectedIds(list));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            gridLayout.addView(itemView);
        }
    }

    public void setTitle(String text){
        titleView.setText(text);
    }

    public interface ItemSelectListener{
        void onItemSelected(WorkTypeItemBean item, int index, String selectedIds);
    }
}
