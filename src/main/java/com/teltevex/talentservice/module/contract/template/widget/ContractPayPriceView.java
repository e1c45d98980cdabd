/*
 * A price card view that inflates its own layout and shows two texts, a per-price line and a
 * total-share line. The texts come from XML attributes or are set later through the setters. The
 * constructor reads the styleable attributes, inflates the layout, looks up the child views, fills
 * in the texts and applies either the highlighted or the default colour scheme. These steps run in
 * that order because the style methods and the setters need the views that were looked up.
 */
package com.teltevex.talentservice.module.contract.template.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltevex.talentservice.R;

import app.util.CommonUtils;

public class ContractPayPriceView extends FrameLayout {
    public RelativeLayout rootLayout;
    public TextView totalShareView;
    public TextView totalShareLabelView;
    public TextView pricePerView;

    public String pricePerText;
    public String totalShareText;
    public boolean isHighlighted;

    public ContractPayPriceView(Context context) {
        this(context, null);
    }

    public ContractPayPriceView(Context context, AttributeSet attrs) {
        // Default values come from the theme's contractPayPriceItemStyle attribute.
        this(context, attrs, R.attr.contractPayPriceItemStyle);
    }

    public ContractPayPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.contractPayPriceItemView,
                defStyleAttr, 0);

        pricePerText = typedArray.getString(R.styleable.contractPayPriceItemView_itemPriceTitle);
        totalShareText = typedArray.getString(R.styleable.contractPayPriceItemView_itemTotalTitle);
        // Highlighting is off when the attribute is absent.
        isHighlighted = typedArray.getBoolean(R.styleable.contractPayPriceItemView_itemHighlight, false);

        // The TypedArray is recycled right after the three values are read and must not be used
        // afterwards.
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.contract_pay_price_item_layout, this);

        totalShareView = findViewById(R.id.sku_price);
        totalShareLabelView = findViewById(R.id.sku_price_label);
        pricePerView = findViewById(R.id.sku_origin_price);
        rootLayout = findViewById(R.id.contract_consult_price_layout);

        totalShareView.setText(totalShareText);
        pricePerView.setText(pricePerText);

        if (isHighlighted) {
            applyHighlightStyle();
        } else {
            applyDefaultStyle();
        }
        // The app font is applied only to the total-share text.
        CommonUtils.applyAppFont(context, totalShareView);
    }

    /**
     * Only the background and the colours of the total-share text and label change; the per-price
     * text keeps the colour from its layout.
     */
    public void applyHighlightStyle() {
        rootLayout.setBackgroundResource(R.drawable.con_bkg_price_highlight);
        totalShareView.setTextColor(getResources().getColor(R.color.white));
        totalShareLabelView.setTextColor(getResources().getColor(R.color.white));
    }

    public void applyDefaultStyle() {
        rootLayout.setBackgroundResource(R.drawable.con_bkg_price_default);
        totalShareView.setTextColor(getResources().getColor(R.color.textC333));
        totalShareLabelView.setTextColor(getResources().getColor(R.color.text999));
    }

    /**
     * Returns what the view currently shows, whether the value came from the attribute or from
     * setPayPricePer.
     */
    public String getPayPricePer() {
        return pricePerView.getText().toString();
    }

    public String getPayTotalShare() {
        return totalShareView.getText().toString();
    }

    public void setPayPricePer(String price) {
        pricePerView.setText(price);
    }

    public void setPayTotalShare(String share) {
        totalShareView.setText(share);
    }
}
