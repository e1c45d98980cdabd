/*
 * Builds an input row with a title, a required mark, one text field, an optional suffix and a
 * bottom line. The three-argument constructor reads styled attributes once, inflates the layout
 * into this frame, and then sets up the children from those values. The attributes control the
 * mark and suffix visibility, password masking, a length filter, line limiting and an
 * accepted-character key listener. A positive max line count makes limitLineCount attach a watcher
 * that reports each edit to the OnContentChangeListener and trims text that wraps past the limit.
 * The listener is only ever called from that watcher.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltevex.talentservice.R;

/**
 * 自定义水平穿过输入框
 */

public class AutoEditInputHorizontalView extends FrameLayout {

    public TextView titleView;
    public EditText editText;
    public TextView requiredMark;
    public TextView suffixView;
    public boolean showRequiredMark;
    public boolean showSuffixText;
    public View bottomLine;
    public boolean showBottomLine;
    public boolean isPassword;
    public String title;
    public String content;
    public String hint;
    public int maxLength;
    public int maxLines;
    public String acceptedChars;
    /**
     * Receives the full text after each edit, but only once limitLineCount has installed its
     * watcher on the field.
     */
    public OnContentChangeListener contentChangeListener;

    public void setOnETContentChangeListener(OnContentChangeListener onContentChangeListener) {
        this.contentChangeListener = onContentChangeListener;
    }

    public AutoEditInputHorizontalView(Context context) {
        super(context);
    }

    public AutoEditInputHorizontalView(Context context, AttributeSet attrs) {
        // Delegates with a fixed default style attribute, so all attribute-driven setup happens in
        // the three-argument constructor.
        this(context, attrs, 2130903110);
    }

    public AutoEditInputHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Values are read by index into the styleable array, so each index must match the declared
        // order of that styleable's attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.autoInputHorizontalView, defStyleAttr, 0);
        showRequiredMark = typedArray.getBoolean(7, true);
        showSuffixText = typedArray.getBoolean(8, false);
        showBottomLine = typedArray.getBoolean(6, true);
        isPassword = typedArray.getBoolean(5, false);
        title = typedArray.getString(9);

        content = typedArray.getString(0);
        hint = typedArray.getString(4);
        // Both default to -1 when the attribute is absent, and any value of zero or below disables
        // the matching limit below.
        maxLength = typedArray.getInt(2, -1);
        maxLines = typedArray.getInt(3, -1);
        acceptedChars = typedArray.getString(1);
        // Recycling must come after the last read, because a recycled TypedArray must not be used
        // again.
        typedArray.recycle();

        LayoutInflater.from(context).inflate(2131427472, this);
        titleView = findViewById(R.id.input_title);
        editText = findViewById(2131231046);
        requiredMark = findViewById(R.id.input_required_mark);
        suffixView = findViewById(2131231199);
        bottomLine = findViewById(R.id.bottom_line);

        // INVISIBLE still reserves the mark's space, while the suffix and bottom line use GONE and
        // give theirs up.
        requiredMark.setVisibility(showRequiredMark ? VISIBLE : INVISIBLE);
        suffixView.setVisibility(showSuffixText ? VISIBLE : GONE);

        titleView.setText(title);
        bottomLine.setVisibility(showBottomLine ? VISIBLE : GONE);
        // An empty or missing attribute leaves whatever text or hint the inflated field already
        // has.
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
        }
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        if (isPassword) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            // The non-password branch still sets a transformation, showing characters as typed and
            // replacing any masking the layout may have applied.
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        if (maxLength > 0) {
            // setFilters replaces every existing filter, so the field ends up with only this
            // length filter.
            editText.setFilters(new InputFilter[]
                    {new InputFilter.LengthFilter(maxLength)});
        }
        // For example, maxLines = 3 installs the trimming watcher, while the default -1 gives a
        // single-line field with no watcher and no change callbacks.
        if (maxLines > 0) {
            limitLineCount();
        } else {
            editText.setSingleLine(true);
        }
        if (!TextUtils.isEmpty(acceptedChars)) { // 限定可输入的字符
            // NumberKeyListener drops any typed character that is not in getAcceptedChars, and
            // that array is rebuilt from acceptedChars on each query.
            editText.setKeyListener(new NumberKeyListener() {
                @Override
                public char[] getAcceptedChars() {
                    return acceptedChars.toCharArray();
                }

                @Override
                public int getInputType() {
                    // An accepted set of exactly ten characters requests the phone input class,
                    // and any other size requests plain text.
                    if (acceptedChars.length() == 10) {
                        return InputType.TYPE_CLASS_PHONE;
                    }
                    return InputType.TYPE_CLASS_TEXT;
                }
            });
        }
    }


    // 输入框内容最大行数限制
    public final void limitLineCount() {
        // Each call adds a further watcher and nothing removes them, so calling this twice trims
        // and notifies twice.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                int line = editText.getLineCount();
                String str = s.toString();
                // The listener sees the text before trimming, and it sees it again when the
                // setText below fires this watcher once more.
                if (contentChangeListener != null) {
                    contentChangeListener.onContentChanged(str);
                }
                // One character is removed per pass. Because setText re-enters this method, passes
                // repeat while the line count still exceeds maxLines.
                if (line > maxLines) {
                    int selEndIndex = editText.getSelectionStart();
                    String newStr = "";
                    // For example, "abcdef" with the caret at 3 and no selection becomes "ab" +
                    // "def" = "abdef", which removes the character just before the caret.
                    if (selEndIndex == editText.getSelectionEnd() && selEndIndex < str.length()) {
                        // 光标没有选中文字并且光标不在末尾
                        if (selEndIndex >= 1) {  // 光标位置大于0时可删除,
                            String str1 = str.substring(0, selEndIndex - 1);
                            String str2 = str.substring(selEndIndex);
                            newStr = str1 + str2;
                        } else {
                            // With the caret at 0 there is nothing before it, so the last
                            // character is dropped instead, as it is when there is a selection or
                            // the caret is at the end.
                            newStr = str.substring(0, s.length() - 1);
                        }
                    } else {
                        newStr = str.substring(0, s.length() - 1);
                    }
                    editText.setText(newStr);
                    // The caret always goes to the end after a trim, so its earlier position is
                    // lost.
                    editText.setSelection(editText.getText().length());
                }
            }
        });
    }


    // 获取输入的内容
    public String getInputContent() {
        // Returns null rather than an empty string when the field holds no text, so callers must
        // check for null.
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            return editText.getText().toString();
        }
        return null;
    }

    // 获取标题内容
    public String getInputTitle() {
        return titleView.getText().toString();
    }

    // 设置输入框可输入
    public void setEnable(boolean isEnable) {
        // Only the field is enabled or disabled; the title, mark and suffix keep their state.
        editText.setEnabled(isEnable);
    }

    // 设置输入框提示内容
    public void setInputHint(String hint) {
        editText.setHint(hint);
    }

    // 设置输入框标题
    public void setInputTitle(String title) {
        titleView.setText(title);
    }

    // 输入框设置默认值
    public void setInputValue(String value) {
        // When the line-limit watcher is installed, this also triggers trimming and the content
        // listener.
        editText.setText(value);
    }

    // 监听输入内容改变
    public interface OnContentChangeListener {
        /**
         * Called with the whole current text, not with the changed range.
         */
        void onContentChanged(String content);
    }

}
