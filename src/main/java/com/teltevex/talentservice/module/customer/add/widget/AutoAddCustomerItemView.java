/*
 * Builds a form row that inflates its own layout and reads its title, content, arrow and tag
 * settings from XML attributes. The constructors chain down to the three-argument one, which does
 * all the setup. Callers then set or read the title and content through the exposed text views.
 */
package com.teltevex.talentservice.module.customer.add.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltevex.talentservice.R;

public class AutoAddCustomerItemView extends FrameLayout {
    public TextView tvTitle;
    public TextView tvContent;
    public TextView ivArrow;
    public TextView tvTag;
    public boolean showIcon;
    public boolean hideIcon;
    public boolean showTag;
    public String titleText;
    public String contentText;


    /**
     * Returns null while the content still shows the "请选择" prompt, so an unselected row reads as
     * having no value; any other text is returned as shown.
     */
    public String getTvContent() {
        if (tvContent.getText().toString().equals("请选择")) {
            return null;
        } else {
            return tvContent.getText().toString();
        }

    }

    public void setTvContent(String tvContent) {
        this.tvContent.setText(tvContent);
    }

    public void setTvTitle(String title) {
        this.tvTitle.setText(title);
    }

    public AutoAddCustomerItemView(Context context) {
        this(context, null);
    }

    public AutoAddCustomerItemView(Context context, AttributeSet attrs) {
        // Passes a fixed default style attribute down to the constructor that reads the
        // attributes.
        this(context, attrs, 2130903100);
    }

    public AutoAddCustomerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.autoAddCustomerItemView, defStyleAttr, 0);

        // 按 autoAddCustomerItemView 样式中的属性索引读取
        showIcon = array.getBoolean(3, false);
        showTag = array.getBoolean(4, false);
        // hideIcon only matters when showIcon is false; see the arrow visibility below.
        hideIcon=array.getBoolean(2,false);
        titleText = array.getString(1);
        contentText = array.getString(0);

        // Every attribute is copied into fields before recycle, because the TypedArray must not be
        // read after it is recycled.
        array.recycle();

        LayoutInflater.from(context).inflate(2131427464, this);
        tvTitle = findViewById(R.id.item_txt);
        tvContent = findViewById(R.id.item_content);
        ivArrow = findViewById(R.id.item_arrow);
        tvTag = findViewById(R.id.sys_label);

        // showIcon wins: true gives VISIBLE. Otherwise hideIcon true gives GONE, which frees the
        // arrow's space, and both false gives INVISIBLE, which keeps the space blank.
        ivArrow.setVisibility(showIcon ? VISIBLE : hideIcon ? GONE:INVISIBLE);
        tvTag.setVisibility(showTag ? VISIBLE : GONE);

        // An attribute missing from XML leaves its text null, so the view starts empty.
        tvTitle.setText(titleText);
        tvContent.setText(contentText);
    }


}
