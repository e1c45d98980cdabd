package com.teltevex.talentservice.module.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.Arrays;

import app.input.DecimalInputFilter;

@SuppressLint("AppCompatCustomView")
public class AmountEditText extends EditText {
    public AmountEditText(Context context) {
        super(context);
        initAmountEdit(context);
    }

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAmountEdit(context);
    }

    public AmountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAmountEdit(context);
    }

    /**
     * Keeps the filters passed in (a LengthFilter, for one) and adds a DecimalInputFilter unless
     * one is there already. This also applies to filters set during XML inflation.
     */
    @Override
    public void setFilters(InputFilter[] filters) {
        for (InputFilter filter : filters) {
            if (filter instanceof DecimalInputFilter) {
                super.setFilters(filters);
                return;
            }
        }
        InputFilter[] withDecimal = Arrays.copyOf(filters, filters.length + 1);
        withDecimal[filters.length] = new DecimalInputFilter();
        super.setFilters(withDecimal);
    }

    public final void initAmountEdit(Context context) {
    }
}
