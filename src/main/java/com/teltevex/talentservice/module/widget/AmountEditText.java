package com.teltevex.talentservice.module.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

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
     * Whatever array is passed in is dropped, and only one DecimalInputFilter is installed. This
     * also applies to filters set during XML inflation.
     */
    @Override
    public void setFilters(InputFilter[] filters) {
        super.setFilters(new InputFilter[]{
                new DecimalInputFilter()
        });
    }

    public final void initAmountEdit(Context context) {
    }
}
