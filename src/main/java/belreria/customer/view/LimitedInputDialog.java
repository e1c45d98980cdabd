/*
 * Shows a bottom-styled, screen-wide dialog holding one text field capped at maxLength characters,
 * with a live character count. toggleWithText records an input type and either closes the dialog
 * or fills and shows it. Pressing confirm hands that type and the current text to the
 * InputConfirmListener given at construction, then dismisses the dialog. The text watcher added
 * during initViews keeps the counter current and trims any input that exceeds the cap.
 */
package belreria.customer.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.teltevex.talentservice.R;

import app.util.KeyboardUtils;

public class LimitedInputDialog extends Dialog {
    private Context context;
    private View contentView;
    private Button cancelButton, confirmButton;
    private EditText editText;
    /**
     * Called on each confirm click with the inputType stored by the latest toggleWithText call, or
     * 0 if none was made.
     */
    private InputConfirmListener mConfirmListener;
    private int maxLength = 200;
    private TextView counterView;
    private int inputType;

    public LimitedInputDialog(Context context, final InputConfirmListener confirmListener) {
        super(context, R.style.style_bottom_dialog);
        this.mConfirmListener = confirmListener;
        initViews(context);
    }

    /**
     * 初始化编辑框
     */
    private void addTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            // Holds the text as seen in onTextChanged, which runs before afterTextChanged, so the
            // length check below reads the just-edited content.
            private CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastText = s;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                counterView.setText(s.length() + "/" + maxLength);
                int selectionStart = editText.getSelectionStart();
                int selectionEnd = editText.getSelectionEnd();
                if (lastText.length() > maxLength) {
                    // Removes from one before the cursor to the selection end. For example, with
                    // 201 characters and the cursor at 201, delete(200, 201) drops the last typed
                    // character.
                    int index = selectionStart - 1;
                    // With the cursor at the start, the text beyond maxLength is removed instead.
                    if (index < 0) {
                        index = maxLength;
                        selectionEnd = s.length();
                    }
                    // 删除多余输入的字（不会显示出来）
                    s.delete(index, selectionEnd);
                    // Writing the trimmed text back fires this watcher again, which refreshes the
                    // counter; the cursor is then moved to the end.
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
        });
    }

    public void initViews(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_limited_input, null);
        cancelButton = contentView.findViewById(R.id.btn_dialog_cancel);
        confirmButton = contentView.findViewById(R.id.btn_dialog_confirm);
        editText = contentView.findViewById(R.id.et_dialog_input);
        counterView = contentView.findViewById(R.id.tv_dialog_count);
        setContentView(contentView);
        addTextWatcher();
        // Read after setContentView, which attaches the inflated view and gives it layout params;
        // the width is then set to the full screen width in pixels.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // 设置宽度（默认充斥）
        layoutParams.width = this.context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.BottomPushDialogAnimation);//设置弹窗进/出时的动画
        setCanceledOnTouchOutside(true);//点击外部可取消
        setCancelable(true);//可取消
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(confirmButton);
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmListener.onInputConfirmed(inputType, editText.getText().toString());
                dismiss();
            }
        });
    }

    /**
     * 已显示时关闭，否则填入文本后显示
     */
    public void toggleWithText(int inputType, String text) {
        this.inputType = inputType;
        // Calling this again while the dialog is open closes it without touching the text, though
        // inputType is still overwritten.
        if (this.isShowing()) {
            this.dismiss();
        } else {
            if (TextUtils.isEmpty(text)) {
                editText.setText("");
            } else {
                editText.setText(text);
                editText.setSelection(editText.getText().length());
            }
            this.show();
            // Focus is requested after show so the field is ready for input as soon as the dialog
            // appears.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
        }
    }
}
