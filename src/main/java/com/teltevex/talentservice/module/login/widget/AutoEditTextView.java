/*
 * Compound text field inflated from layout_auto_edt: an EditText with a clear icon, a password
 * visibility toggle and a divider. The three-argument constructor reads the XML attributes. It
 * then applies masking, the allowed characters and a length cap, and wires the clicks on both
 * icons. The clear icon only starts reacting to text and focus once setTouchListener has been
 * called. That same call routes every text change to the caller's listener, together with the
 * numeric tag from XML.
 */
package com.teltevex.talentservice.module.login.widget;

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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.teltevex.talentservice.R;

import app.ui.organ.callback.OrganSelectListener;

public class AutoEditTextView extends FrameLayout {
    public Context context;
    public EditText editText;
    public ImageView clearIcon;
    public ImageView passwordToggle;
    public String hint;
    public boolean clearable;
    public boolean isPassword;
    public String acceptedChars;
    /**
     * Starts true to match the masked text; each toggle click flips it and picks both the
     * transformation and the eye icon from the new value.
     */
    public boolean passwordHidden = true;
    public View divider;
    public int maxLength;
    public int tag;


    public AutoEditTextView(Context context) {
        super(context);
    }

    public AutoEditTextView(Context context, AttributeSet attrs) {
        // Takes defaults from the edt_style theme attribute for anything not set on the tag
        // itself.
        this(context, attrs, R.attr.edt_style);
    }

    public AutoEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithDeleteView, defStyleAttr, 0);
        // Indices 0 to 5 are positions inside the EditTextWithDeleteView styleable array; tag and
        // maxLength default to -1 when the attribute is absent.
        isPassword = typedArray.getBoolean(4, false);
        clearable = typedArray.getBoolean(5, false);
        hint = typedArray.getString(3);
        acceptedChars = typedArray.getString(0);
        tag = typedArray.getInt(2, -1);
        maxLength = typedArray.getInt(1, -1);

        // Recycled before any later use; every value needed afterwards was already copied into
        // fields above.
        typedArray.recycle();

        // Inflates into this FrameLayout itself, so the findViewById calls below search the new
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_auto_edt, this);

        clearIcon = findViewById(R.id.clear_icon);
        editText = findViewById(R.id.edt_auto);
        passwordToggle = findViewById(R.id.password_toggle);
        divider = findViewById(R.id.divider);

        if (isPassword) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        if (clearable) {
            passwordToggle.setVisibility(VISIBLE);
            divider.setVisibility(VISIBLE);
        } else {
            passwordToggle.setVisibility(GONE);
            divider.setVisibility(GONE);
        }

        editText.setHint(hint);

        if (!TextUtils.isEmpty(acceptedChars)) {
            // Only characters contained in acceptedChars are accepted from key input once this
            // listener is set.
            editText.setKeyListener(new NumberKeyListener() {
                @Override
                public char[] getAcceptedChars() {
                    return acceptedChars.toCharArray();
                }

                @Override
                public int getInputType() {
                    // A set of exactly ten characters asks for the phone keypad and any other
                    // length gets the text keyboard; for example a ten-character set gives
                    // TYPE_CLASS_PHONE, an eleven-character set TYPE_CLASS_TEXT.
                    if (acceptedChars.length() == 10) {
                        return InputType.TYPE_CLASS_PHONE;
                    }
                    return InputType.TYPE_CLASS_TEXT;
                }
            });
        }

        // 添加长度限制
        if (maxLength > 0) {
            // A missing attribute (-1) or 0 skips the cap; with 11, a twelfth character is
            // dropped. setFilters replaces any filters already on the EditText.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        clearIcon.setOnClickListener(view -> {
            // Clearing goes through the text watchers, so once setTouchListener has run the
            // listener receives an empty string and the icon hides.
            editText.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        passwordToggle.setOnClickListener(v -> {
            passwordHidden = !passwordHidden;
            if (!passwordHidden) {
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                passwordToggle.setBackground(context.getTheme().getDrawable(R.mipmap.login_see));
            } else {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordToggle.setBackground(context.getTheme().getDrawable(R.mipmap.login_see_not));
            }
            // Puts the cursor after the last character once the transformation method has been
            // swapped.
            editText.setSelection(getEditTextContent().length());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public String getEditTextContent() {
        return editText.getText().toString();
    }

    /**
     * Only swaps the masking; passwordHidden and the toggle icon keep their old values, so the
     * next toggle click flips from the flag, not from what this call set.
     */
    public void setPwdInputType(boolean isPwd) {
        if (isPwd) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    public void setTouchListener(OrganSelectListener listener) {
        // The XML tag is stored on the EditText and read back as an Integer in every callback; it
        // is -1 when the attribute was absent.
        editText.setTag(tag);

        // Each call adds another watcher, so calling this twice makes the listener fire twice per
        // change.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText from the clear icon, and passes the
                // whole current text.
                listener.onSelect(s.toString(), (Integer) editText.getTag());
                if (TextUtils.isEmpty(s)) {
                    clearIcon.setVisibility(GONE);
                } else {
                    clearIcon.setVisibility(VISIBLE);
                }
            }
        });

        // 焦点的监听
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // Focused and non-empty shows the clear icon, focused and empty hides it, and losing
            // focus hides it whatever the text.
            if (hasFocus) {
                if (getEditTextContent().length() <= 0) {
                    clearIcon.setVisibility(View.GONE);
                } else if (clearIcon.getVisibility() != View.VISIBLE) {
                    clearIcon.setVisibility(View.VISIBLE);
                }
            } else {
                clearIcon.setVisibility(View.GONE);
            }
        });
    }
}
