/*
 * Six-box verification code input: an EditText with a hidden cursor holds the real text. A watcher
 * copies each character into its own TextView and colours the divider under it. Every edit
 * rebuilds the whole row from the current text and tells the optional InputCompleteListener
 * whether the length has reached codeLength. The box and divider lookups are fixed at six ids, so
 * codeLength and the layout must stay in step.
 */
package com.teltevex.talentservice.module.login.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltevex.talentservice.R;

public class VerifyCodeView extends RelativeLayout {
    public TextView[] codeViews;
    public View[] dividers;
    public EditText editText;
    public static int codeLength = 6;

    /**
     * Null until the first text change, so getEditContent returns null before any input.
     */
    public String code;
    public InputCompleteListener listener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(context, R.layout.layout_verify_code, this);

        codeViews = new TextView[codeLength];
        codeViews[0] = view.findViewById(R.id.tv_code0);
        codeViews[1] = view.findViewById(R.id.tv_code1);
        codeViews[2] = view.findViewById(R.id.tv_code2);
        codeViews[3] = view.findViewById(R.id.tv_code3);
        codeViews[4] = view.findViewById(R.id.tv_code4);
        codeViews[5] = view.findViewById(R.id.tv_code5);

        dividers = new View[codeLength];
        dividers[0] = view.findViewById(R.id.divider0);
        dividers[1] = view.findViewById(R.id.divider1);
        dividers[2] = view.findViewById(R.id.divider2);
        dividers[3] = view.findViewById(R.id.divider3);
        dividers[4] = view.findViewById(R.id.divider4);
        dividers[5] = view.findViewById(R.id.divider5);

        editText = view.findViewById(R.id.el_et_input);
        // When the layout has no el_et_input view, no watcher is attached and the boxes never
        // update.
        if (editText != null) {
            editText.setCursorVisible(false);//隐藏光标
            addTextWatcher();
        }
    }

    public String getEditContent() {
        return code;
    }

    public final void addTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the whole text each time rather than the changed range, so typing, paste
                // and delete all rebuild every box.
                code = editText.getText().toString();
                if (listener != null) {
                    // Length 6 or more counts as complete; the listener is told on every edit, not
                    // only when the state changes.
                    if (code.length() >= codeLength) {
                        listener.onInputComplete();
                    } else {
                        listener.onInputIncomplete();
                    }
                }
                // Example with "123": boxes 0 to 2 show 1, 2 and 3 over color_152AD8 dividers,
                // boxes 3 to 5 are blank over color_DDDDDD, and the listener got
                // onInputIncomplete. Characters past the sixth are not shown.
                for (int i = 0; i < codeLength; i++) {
                    if (i < code.length()) {
                        codeViews[i].setText(String.valueOf(code.charAt(i)));
                        dividers[i].setBackgroundColor(getResources().getColor(R.color.color_152AD8));
                    } else {
                        codeViews[i].setText("");
                        dividers[i].setBackgroundColor(getResources().getColor(R.color.color_DDDDDD));
                    }
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        // Setting it does not replay the current state; the listener hears only from the next
        // edit.
        this.listener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void onInputComplete();

        void onInputIncomplete();
    }
}
