/*
 * Wraps an AmountEditText in a labelled row with a separator, a mark and a bottom line, all
 * configured from XML attributes. The three-argument constructor reads the attributes, inflates
 * the layout, and then applies visibility, text, masking, length, line and key limits to the edit
 * field in that order. Callers read the amount through getInputContent and change the title, hint,
 * value or enabled state through the setters, all of which need the inflated views.
 */
package com.teltevex.talentservice.module.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.NumberKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltevex.talentservice.R;

import app.input.DecimalInputFilter;

public class AutoAmountEditInputHorizontalView extends FrameLayout {
    public String title;
    public String value;
    public String hint;
    public String acceptedChars;
    public boolean titleVisible;
    public boolean markVisible;
    public boolean passwordMode;
    public boolean bottomLineVisible;
    public View bottomLine;

    public int maxLength;
    public int maxLines;

    public TextView titleView;
    public AmountEditText amountEdit;
    public TextView separatorView;
    public TextView markView;

    /**
     * Returns null rather than an empty string when nothing is entered, so callers can test for
     * null alone.
     */
    public String getInputContent() {
        if (!TextUtils.isEmpty(amountEdit.getText().toString())) {
            return amountEdit.getText().toString();
        } else {
            return null;
        }
    }

    public String getInputTitle() {
        return titleView.getText().toString();
    }

    public void setInputTitle(String mTitle) {
        titleView.setText(mTitle);
    }

    public void setInputHint(String mHint) {
        amountEdit.setHint(mHint);
    }

    public void setInputValue(String mValue) {
        amountEdit.setText(mValue);
    }

    public void setEnable(boolean enable) {
        amountEdit.setEnabled(enable);
    }

    /**
     * Inflates nothing, so the view fields stay null. The filter created here is discarded;
     * AmountEditText installs its own DecimalInputFilter.
     */
    public AutoAmountEditInputHorizontalView(Context context) {
        super(context);
        new DecimalInputFilter();
    }

    public AutoAmountEditInputHorizontalView(Context context, AttributeSet attrs) {
        this(context, attrs, 2130903102);
    }

    public AutoAmountEditInputHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new DecimalInputFilter();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.teltevex.talentservice.R.styleable.autoAmountInputHorizontalView, defStyleAttr, 0);
        // Attributes are read by index into the styleable array, so these positions must follow
        // its attribute order. maxLength and maxLines default to -1, meaning no limit.
        titleVisible = typedArray.getBoolean(7, true);
        markVisible = typedArray.getBoolean(8, false);
        bottomLineVisible = typedArray.getBoolean(6, true);
        passwordMode = typedArray.getBoolean(5, false);
        title = typedArray.getString(9);
        value = typedArray.getString(0);
        hint = typedArray.getString(4);
        maxLength = typedArray.getInt(2, -1);
        maxLines = typedArray.getInt(3, -1);
        acceptedChars = typedArray.getString(1);
        typedArray.recycle();

        View view = LayoutInflater.from(context).inflate(2131427466, this);
        titleView = view.findViewById(2131232321);
        amountEdit = view.findViewById(2131231046);
        separatorView = view.findViewById(2131231270);
        markView = view.findViewById(2131231199);
        bottomLine = view.findViewById(R.id.bottom_line);
        // titleVisible toggles only the separator, and INVISIBLE keeps its space in the row; the
        // title text is set either way.
        separatorView.setVisibility(titleVisible ? VISIBLE : INVISIBLE);
        markView.setVisibility(markVisible ? VISIBLE : GONE);
        titleView.setText(title);
        bottomLine.setVisibility(bottomLineVisible ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(value)) {
            amountEdit.setText(value);
        }
        if (!TextUtils.isEmpty(hint)) {
            amountEdit.setHint(hint);
        }
        if (passwordMode) {
            amountEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            amountEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // AmountEditText.setFilters finds the DecimalInputFilter already in this array and
        // installs the array as given, so the field ends up with one length filter and one decimal
        // filter.
        if (maxLength > 0) {
            amountEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength), new DecimalInputFilter()});
        }
        // A positive maxLines adds the trimming watcher; any other value forces the field to one
        // line. For example, maxLines of -1 gives a single-line field.
        if (maxLines > 0) {
            limitLines();
        } else {
            amountEdit.setSingleLine(true);
        }
        // When acceptedChars is set, only those characters can be typed and a numeric keyboard is
        // requested. The string is converted to a char array on each call.
        if (!TextUtils.isEmpty(acceptedChars)) {
            amountEdit.setKeyListener(new NumberKeyListener() {
                @Override
                public char[] getAcceptedChars() {
                    return acceptedChars.toCharArray();
                }

                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_NUMBER;
                }
            });
        }
    }

    public final void limitLines() {
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. When the wrapped text takes more lines than maxLines, one
                // character is removed and the text is set again.
                if (amountEdit.getLineCount() > maxLines) {
                    String str = s.toString();
                    int cursorStart = amountEdit.getSelectionStart();
                    int cursorEnd = amountEdit.getSelectionEnd();
                    // A collapsed cursor inside the text drops the character just before it, so
                    // "12345" with the cursor at 3 becomes "1245". A cursor at the end, or a
                    // selection, drops the last character instead.
                    if (cursorStart == cursorEnd && cursorStart < str.length() && cursorStart >= 1) {
                        str = str.substring(0, cursorStart - 1) + str.substring(cursorStart);
                    } else {
                        str = str.substring(0, s.length() - 1);
                    }
                    // setText fires this watcher again, so trimming repeats one character at a
                    // time until the line count fits. The cursor then moves to the end.
                    amountEdit.setText(str);
                    amountEdit.setSelection(amountEdit.getText().length());
                }
            }
        });
    }
}
