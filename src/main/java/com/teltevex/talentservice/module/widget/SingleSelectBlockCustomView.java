/*
 * Inflates the same block layout as the multiple-select view and exposes only its title; no items
 * are filled in and no listener is set.
 */
package com.teltevex.talentservice.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltevex.talentservice.R;

public class SingleSelectBlockCustomView extends LinearLayout {

    public View root;
    public TextView titleView;

    public SingleSelectBlockCustomView(Context context) {
        super(context);
        initView();

        LayoutInflater.from(context);
    }

    public SingleSelectBlockCustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();

    }

    public SingleSelectBlockCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        // Reuses the multiple-select layout, so that layout must keep the tv_title id that
        // setTitle relies on.
        root = inflate(getContext(), R.layout.multiple_select_block_custom_view, this);
        GridLayout gridLayout = root.findViewById(com.teltevex.talentservice.R.id.grid_layout);
        TextView cancelButton = root.findViewById(com.teltevex.talentservice.R.id.button_cancel);
        titleView = root.findViewById(com.teltevex.talentservice.R.id.tv_title);
    }

    /**
     * titleView is set in initView, which every constructor calls, so this works right after
     * construction.
     */
    public void setTitle(String text){
        titleView.setText(text);
    }
}
