/*
 * Builds a password-reset row where the user types a new password twice, with show/hide toggles
 * and one error line. Each edit in either field first drops an illegal character just before the
 * cursor, then copies the text into password or passwordAgain, refreshes the error tip for the
 * field that changed, and re-evaluates the confirm button. The confirm button is enabled only when
 * both fields are non-blank, equal and pass isValidPassword, and tapping it hands the first
 * field's trimmed text to the PasswordResetListener. Every method that touches the views needs
 * bindViews to have run first, because the view fields stay null until then.
 */
package uniform.custom.widget.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Arrays;
import java.util.regex.Pattern;

import uniform.custom.R;

/**
 * 通用密码输入框+错误提示文案
 */
public class CustomCommonRowsReSetPassword extends BaseRelativeLayout {
    public CustomCommonRowsReSetPassword(Context context) {
        super(context);
    }

    /**
     * Full-width punctuation that isIllegalChar accepts before its range check, so these symbols
     * survive even though the range test alone would reject them; the array is public, static and
     * mutable, and each check scans it linearly.
     */
    public static String[] allowedSymbolArray = {"，", "？", "！", "：", "；", "～", "］", "［", "）", "（", "￥", "｝", "｛", "＆", "＼", "／", "＄", "％", "︿", "＿", "＋", "＜", "＝", "－"};

    /**
     * 判断字符是否需要过滤：控制字符及 0xD7FF 以上的字符（白名单中的全角符号除外）
     */
    public static boolean isIllegalChar(char c) {
        String input = String.valueOf(c);
        // The whitelist is consulted first, so a listed symbol returns false before the range test
        // can flag it.
        if (Arrays.asList(allowedSymbolArray).contains(input)) {
            return false;
        }
        // Because && binds tighter than ||, the first group flags control characters below space
        // other than NUL, tab, newline and carriage return, plus anything above 0xD7FF; for
        // example 'a' (0x61) passes, while either surrogate half of an emoji (0xD800–0xDFFF) is
        // flagged.
        if (c != '\0' && c != '\t' && c != '\n' && c != '\r' && (c < ' ' || c > 0xD7FF)
                || (c >= 0xE000 && c <= 0xFFFD)
                || (c >= 0x10000 && c <= 0x10FFFF)) {
            return true;
        }
        return false;
    }


    /**
     * 判断密码合法性
     * 1.字符
     * 2.数字
     * 3.长度6-20
     */
    public static boolean isValidPassword(String s) {
        // Accepts 6 to 20 ASCII letters and digits, and the two lookaheads reject strings made
        // only of digits or only of letters: "abc123" passes, "123456" and "abcdef" fail, "ab12"
        // is too short, and any space, symbol or non-ASCII character fails.
        String pattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
        return Pattern.matches(pattern, s);
    }

    public TextView setPwdTipText;
    public EditText pwdEdit;
    public ImageView pwdEyeIcon;
    public EditText pwdAgainEdit;
    public ImageView pwdAgainEyeIcon;
    public TextView sureButton;
    public TextView nextTimeButton;
    public TextView errorTipText;

    /**
     * Copies of the two fields' text, refreshed only in the text watchers; refreshSureButton and
     * refreshErrorTip compare these, and both start as "" so the first checks never see null.
     */
    public String password = "";
    public String passwordAgain = "";

    @Override
    public int getLayoutId() {
        return R.layout.layout_reset_password;
    }

    @Override
    public void bindViews() {
        super.bindViews();

        pwdEdit = findViewById(R.id.et_pwd);
        pwdAgainEdit = findViewById(R.id.et_pwd_again);
        pwdEyeIcon = findViewById(R.id.iv_pwd_eye_state);
        pwdAgainEyeIcon = findViewById(R.id.iv_pwd_again_eye_state);
        setPwdTipText = findViewById(R.id.tv_set_pwd_Tip);
        sureButton = findViewById(R.id.tv_sure);
        nextTimeButton = findViewById(R.id.tv_next_time);
        errorTipText = findViewById(R.id.tv_error_tip_desc);

        nextTimeButton.setOnClickListener(new OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener is optional; without one a tap only reaches the analytics tracking
                // call.
                if (eventListener != null) {
                    eventListener.onNextTimeClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断最后一个输入是否非法
                int selectionStart = pwdEdit.getSelectionStart();
                // Only the character just before the cursor is examined, so after a paste only its
                // last character is checked; the guard skips the check when the cursor is at 0 or
                // absent (-1).
                if (selectionStart - 1 > -1 && isIllegalChar(s.charAt(selectionStart - 1))) {
                    // Changing the Editable inside afterTextChanged re-enters this watcher, so the
                    // nested call stores the shortened text and refreshes the UI before this outer
                    // call repeats the same steps.
                    pwdEdit.getText().delete(selectionStart - 1, selectionStart);
                }
                password = pwdEdit.getText().toString();
                // Type 0 selects the first-field branch of refreshErrorTip.
                refreshErrorTip(0);
                refreshSureButton();
            }
        });
        pwdAgainEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断最后一个输入是否非法
                int selectionStart = pwdAgainEdit.getSelectionStart();
                if (selectionStart - 1 > -1 && isIllegalChar(s.charAt(selectionStart - 1))) {
                    pwdAgainEdit.getText().delete(selectionStart - 1, selectionStart);
                }

                passwordAgain = pwdAgainEdit.getText().toString();
                // Type 1 selects the confirmation-field branch of refreshErrorTip.
                refreshErrorTip(1);
                refreshSureButton();
            }
        });


        pwdAgainEyeIcon.setBackgroundResource(R.mipmap.ic_pwd_eye_close);
        // The tag records which eye drawable is showing and must be set before any click, because
        // the listener calls equals on getTag().
        pwdAgainEyeIcon.setTag(R.mipmap.ic_pwd_eye_close);
        pwdAgainEyeIcon.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The boxed resource id in the tag decides the direction: a closed eye switches
                // the field to plain text, otherwise it goes back to masked characters.
                if (pwdAgainEyeIcon.getTag().equals(R.mipmap.ic_pwd_eye_close)) {
                    pwdAgainEyeIcon.setBackgroundResource(R.mipmap.ic_pwd_eye_open);
                    pwdAgainEyeIcon.setTag(R.mipmap.ic_pwd_eye_open);
                    pwdAgainEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pwdAgainEyeIcon.setBackgroundResource(R.mipmap.ic_pwd_eye_close);
                    pwdAgainEyeIcon.setTag(R.mipmap.ic_pwd_eye_close);

                    pwdAgainEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        pwdEyeIcon.setBackgroundResource(R.mipmap.ic_pwd_eye_close);
        // Same toggle as the confirmation field's, driving the first password field.
        pwdEyeIcon.setTag(R.mipmap.ic_pwd_eye_close);
        pwdEyeIcon.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (pwdEyeIcon.getTag().equals(R.mipmap.ic_pwd_eye_close)) {
                    pwdEyeIcon.setBackgroundResource(R.mipmap.ic_pwd_eye_open);
                    pwdEyeIcon.setTag(R.mipmap.ic_pwd_eye_open);

                    pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pwdEyeIcon.setBackgroundResource(R.mipmap.ic_pwd_eye_close);
                    pwdEyeIcon.setTag(R.mipmap.ic_pwd_eye_close);

                    pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        sureButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (eventListener != null) {
                    // Only the first field is sent, trimmed; the button is enabled only when both
                    // fields match.
                    eventListener.onSureClick(pwdEdit.getText().toString().trim());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Sets the initial disabled look, since no text watcher has fired yet.
        refreshSureButton();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void refreshSureButton() {
        boolean usable = false;
        // Example: "abc123" in both fields enables the button; "abc123" against "abc124", or
        // "123456" twice, leaves it disabled.
        if (!pwdEdit.getText().toString().trim().equals("") && !pwdAgainEdit.getText().toString().trim().equals("") && password.equals(passwordAgain) && isValidPassword(password)) {
            usable = true;
        }

        if (usable) {
            sureButton.setBackground(getResources().getDrawable(R.drawable.shape_loginreg_btnlogin_bg_usable));
            sureButton.setEnabled(true);
        } else {
            sureButton.setBackground(getResources().getDrawable(R.drawable.shape_loginreg_button_bg_unusable));
            sureButton.setEnabled(false);
        }
    }

    public final void refreshErrorTip(int type) {
        // With both copies empty nothing changes, so a tip shown earlier stays as it was.
        if (TextUtils.isEmpty(passwordAgain) && TextUtils.isEmpty(password)) {
            return;
        }

        if (type == 0) {
            //最开始输入密码时：
            //密码不合规时，显示长度提示
            //密码合规，但是确认密码框密码与之前输入的不匹配，显示不一致提示
            if (isValidPassword(password)) {
                // A valid first password shows the mismatch tip only when a non-empty, different
                // confirmation exists, e.g. "abc123" against "abc12"; otherwise the tip is hidden.
                if (!TextUtils.isEmpty(passwordAgain) && !passwordAgain.equals(password)) {
                    errorTipText.setText(getResources().getString(R.string.tv_pwd_length_not_same));
                    errorTipText.setVisibility(View.VISIBLE);
                } else {
                    errorTipText.setVisibility(View.INVISIBLE);
                }
            } else {
                // Any invalid first value, such as one under 6 characters, shows the length tip
                // whatever the confirmation holds.
                errorTipText.setText(getResources().getString(R.string.tv_pwd_length_desc));
                errorTipText.setVisibility(View.VISIBLE);
            }
        } else {
            //确认密码时：
            // 密码合规，显示为空。
            // 密码合规，但是不匹配，显示不一致提示
            if (isValidPassword(passwordAgain)) {
                // A valid confirmation shows the mismatch tip only when the first field is
                // non-empty and differs.
                if (!TextUtils.isEmpty(this.password) && !this.password.equals(passwordAgain)) {
                    errorTipText.setText(getResources().getString(R.string.tv_pwd_length_not_same));
                    errorTipText.setVisibility(View.VISIBLE);
                } else {
                    errorTipText.setVisibility(View.INVISIBLE);
                }
            } else {
                // An invalid confirmation shows the length tip even when it equals the first
                // field, e.g. "abc" typed in both.
                errorTipText.setText(getResources().getString(R.string.tv_pwd_length_desc));
                errorTipText.setVisibility(View.VISIBLE);
            }
        }

    }

    public void setTitle(String text) {
        setPwdTipText.setText(text);
    }

    @Deprecated
    public TextView getTvSure() {
        return sureButton;
    }

    @Deprecated
    public String getUserName() {
        // Returns the confirmation field's raw, untrimmed text.
        return pwdAgainEdit.getText().toString();
    }

    @Deprecated
    public String getPwdOrCodeStr() {
        // Returns the first password field's raw, untrimmed text.
        return pwdEdit.getText().toString();
    }

    @Override
    public int getItemViewType() {
        return 10089;
    }

    /**
     * Every caller checks this for null, so events are dropped until setEventListener is called.
     */
    public PasswordResetListener eventListener;


    public void setEventListener(PasswordResetListener eventListener) {
        this.eventListener = eventListener;
    }

    public interface PasswordResetListener {
        /**
         * Receives the first field's trimmed text.
         */
        void onSureClick(String password);
        void onNextTimeClick();
    }
}
