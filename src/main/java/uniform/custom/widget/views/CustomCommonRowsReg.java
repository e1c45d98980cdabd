/*
 * Builds a registration row with user name, phone-or-email, verification code, password and
 * confirmation fields, an agreement checkbox and a send-code button. Watchers on the user name,
 * phone-or-email and both password fields re-run refreshRegButton, which enables registering only
 * when all five fields are non-blank and the two passwords are equal and valid; the password
 * watchers also drop an illegal character before the cursor and update the error tip. Tapping
 * send-code sets verifyCodeCounting and starts a 60-second VerifyCodeTimer that relabels and
 * disables the button each second until onFinish clears the flag. The timer is cancelled on detach
 * and restarted from the full 60 seconds on reattach while the flag is still set.
 */
package uniform.custom.widget.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Arrays;
import java.util.regex.Pattern;

import uniform.custom.R;

public class CustomCommonRowsReg extends BaseRelativeLayout {

    public CustomCommonRowsReg(Context context) {
        super(context);
    }


    /**
     * Full-width punctuation that isIllegalChar accepts before its range check; public, static and
     * mutable, and scanned linearly on each call.
     */
    public static String[] allowedSymbolArray = {"，", "？", "！", "：", "；", "～", "］", "［", "）", "（", "￥", "｝", "｛", "＆", "＼", "／", "＄", "％", "︿", "＿", "＋", "＜", "＝", "－"
    };

    /**
     * 判断字符是否需要过滤：控制字符及 0xD7FF 以上的字符（白名单中的全角符号除外）
     */
    public static boolean isIllegalChar(char c) {
        String input = String.valueOf(c);
        if (Arrays.asList(allowedSymbolArray).contains(input)) {
            return false;
        }
        // Flags control characters below space other than NUL, tab, newline and carriage return,
        // and anything above 0xD7FF, so emoji surrogate halves are rejected while ASCII and CJK
        // ideographs below that bound pass.
        if (c != '\0' && c != '\t' && c != '\n' && c != '\r' &&
                (c < ' ' || c > 0xD7FF)
        ) {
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
        // Same rule as the reset row: 6–20 ASCII letters or digits, not all digits and not all
        // letters; "pass12" passes, "passwd" and "123456" fail.
        String pattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
        return Pattern.matches(pattern, s);
    }

    public EditText pwdUserNameEdit;
    public EditText pwdEt;
    public EditText verifyCodeEt;
    public EditText pwdAgainEt;
    public EditText phoneOrEmailEt;
    public TextView sendCodeButton;
    public TextView regButton;
    public TextView pwdLengthDescText;
    public TextView userAgreementRText;
    public TextView userAgreementText;
    public ImageView userAgreementIcon;
    public TextView gotoLoginText;

    /**
     * Copies of the two password fields, updated only by their watchers and compared by
     * refreshErrorTip and refreshRegButton.
     */
    public String password = "";
    public String passwordAgain = "";

    @Override
    public int getLayoutId() {
        return R.layout.layout_reg;
    }

    public EditText getAccountOrCodeEt() {
        // Returns the verification-code field.
        return verifyCodeEt;
    }

    @Override
    public void bindViews() {
        super.bindViews();

        //依次为 用户名
        // 手机号/邮箱号
        // 密码
        // 验证码
        // 确认密码
        pwdUserNameEdit = findViewById(R.id.et_username);
        phoneOrEmailEt = findViewById(R.id.et_phone_or_email);
        pwdEt = findViewById(R.id.et_pwd);
        verifyCodeEt = findViewById(R.id.et_verifyCode);
        pwdAgainEt = findViewById(R.id.et_pwd_again);

        sendCodeButton = findViewById(R.id.tv_sendCode);
        pwdLengthDescText = findViewById(R.id.tv_pwd_length_desc);
        userAgreementRText = findViewById(R.id.tv_userAgreementR);
        userAgreementText = findViewById(R.id.tv_userAgreement);
        userAgreementIcon = findViewById(R.id.iv_userAgreement);
        regButton = findViewById(R.id.tv_reg);
        gotoLoginText = findViewById(R.id.tv_goto_login);

        // Html.fromHtml renders the two font tags as two differently colored spans in one
        // TextView.
        gotoLoginText.setText(Html.fromHtml("<font color='#ff737386'>已有账号?</font>" +
                "<font color='#E85A3A'>立即登录></font>"));

        // Passing true re-applies the current checkbox state; if the tag is still unset it is
        // treated as unchecked and "0" is stored.
        setAgreementChecked(true);

        userAgreementRText.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Passing false toggles the checkbox; the icon uses the same call, so both views
                // share one state.
                setAgreementChecked(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        userAgreementIcon.setOnClickListener(new OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                setAgreementChecked(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        userAgreementText.setOnClickListener(new OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onUserAgreementClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        pwdUserNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The user name affects only the register button.
                refreshRegButton();
            }
        });

        phoneOrEmailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshRegButton();
                // Any non-empty text enables sending, with no format check, once no countdown runs.
                if (!verifyCodeCounting && s.toString().length() > 0) {
                    enableSendCode();
                } else {
                    disableSendCode();
                }
            }
        });

        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断最后一个输入是否非法
                int selectionStart = pwdEt.getSelectionStart();
                // Only the character just before the cursor is checked; deleting it re-enters this
                // watcher, which then stores and refreshes the shortened text.
                if (selectionStart - 1 > -1 && isIllegalChar(s.charAt(selectionStart - 1))) {
                    pwdEt.getText().delete(selectionStart - 1, selectionStart);
                }

                password = pwdEt.getText().toString();
                // Type 0 selects the first-field branch; one pwdLengthDescText line serves both
                // password fields.
                refreshErrorTip(0);
                refreshRegButton();
            }
        });

        pwdAgainEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断最后一个输入是否非法
                int selectionStart = pwdAgainEt.getSelectionStart();
                // Same single-character filter as the first password field, re-entering this
                // watcher on deletion.
                if (selectionStart - 1 > -1 && isIllegalChar(s.charAt(selectionStart - 1))) {
                    pwdAgainEt.getText().delete(selectionStart - 1, selectionStart);
                }

                passwordAgain = pwdAgainEt.getText().toString();
                // Type 1 selects the confirmation-field branch of refreshErrorTip.
                refreshErrorTip(1);
                refreshRegButton();
            }
        });

        sendCodeButton.setOnClickListener(new OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The flag is set before starting the timer so a phone or email edit during the
                // countdown keeps the button disabled instead of re-enabling it.
                verifyCodeCounting = true;
                // Starts 60 one-second ticks; onTick disables the button, so further taps are
                // blocked until onFinish.
                verifyCodeTimer.start();
                if (eventListener != null) {
                    // Passes the phone or email field's text, the field that enables sending.
                    eventListener.onSendCodeClick(phoneOrEmailEt.getText().toString().trim());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        regButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (eventListener != null) {
                    // Four values go out: user name, phone or email and password are trimmed,
                    // while the verification code is passed as typed.
                    eventListener.onRegClick(
                            pwdUserNameEdit.getText().toString().trim(),
                            phoneOrEmailEt.getText().toString().trim(),
                            verifyCodeEt.getText().toString(),
                            pwdEt.getText().toString().trim());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        gotoLoginText.setOnClickListener(new OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onGotoLoginClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // This must run after sendCodeButton.setOnClickListener, which marks the view clickable; a
        // disable done earlier would be undone. The initial state follows the phone or email field.
        if (phoneOrEmailEt.getText().toString().length() > 0) {
            enableSendCode();
        } else {
            disableSendCode();
        }
        refreshRegButton();
    }

    public final void enableSendCode() {
        // setClickable is what blocks or allows taps; the background and text color only show that
        // state.
        sendCodeButton.setClickable(true);
        sendCodeButton.setBackground(getResources().getDrawable(R.drawable.shape_get_verify_code_bg_usable));
        sendCodeButton.setTextColor(getResources().getColor(R.color.white));
    }

    public final void disableSendCode() {
        sendCodeButton.setClickable(false);
        sendCodeButton.setBackground(getResources().getDrawable(R.drawable.shape_get_verify_code_bg_unusable));
        sendCodeButton.setTextColor(getResources().getColor(R.color.color_999999));
    }

    /**
     * 同意不同意用户协议
     */
    public final void setAgreementChecked(boolean userAgreementRTextClick) {
        // String.valueOf turns a null tag into "null", so null, "" and "0" all count as unchecked.
        String userAgreementTag = String.valueOf(userAgreementIcon.getTag());
        if (!userAgreementTag.equals("null") && !userAgreementTag.equals("") && !userAgreementTag.equals("0")) {
            // When checked, true keeps it checked and false unchecks; in the else branch true
            // keeps it unchecked and false checks it. So true re-applies the current state and
            // false toggles: tag "0" then false gives "1", and "1" then false gives "0".
            if (userAgreementRTextClick) {
                userAgreementIcon.setBackgroundResource(R.mipmap.reg_useragreement_selected);
                userAgreementIcon.setTag("1");
            } else {
                userAgreementIcon.setBackgroundResource(R.mipmap.reg_useragreement_not_selected);
                userAgreementIcon.setTag("0");
            }
        } else {
            if (userAgreementRTextClick) {
                userAgreementIcon.setBackgroundResource(R.mipmap.reg_useragreement_not_selected);
                userAgreementIcon.setTag("0");
            } else {
                userAgreementIcon.setBackgroundResource(R.mipmap.reg_useragreement_selected);
                userAgreementIcon.setTag("1");
            }
        }
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    public final void refreshRegButton() {
        boolean usable = false;
        // The verification code is read here but has no watcher of its own, so a change to it
        // alone does not re-run this check; another watched field must change. Example: all fields
        // filled and "pass12" in both password fields enables the button.
        if (!pwdUserNameEdit.getText().toString().trim().equals("")
                && !phoneOrEmailEt.getText().toString().trim().equals("")
                && !pwdEt.getText().toString().trim().equals("")
                && !verifyCodeEt.getText().toString().trim().equals("")
                && !pwdAgainEt.getText().toString().trim().equals("")
                && password.equals(passwordAgain)
                && isValidPassword(password)
        ) {
            usable = true;
        }
        if (usable) {
            regButton.setBackground(getResources().getDrawable(R.drawable.shape_loginreg_btnlogin_bg_usable));
            regButton.setEnabled(true);
        } else {
            regButton.setBackground(getResources().getDrawable(R.drawable.shape_loginreg_button_bg_unusable));
            regButton.setEnabled(false);
        }
    }

    /**
     * One timer instance is reused; each start() runs it again from the full 60 seconds, ticking
     * every second.
     */
    public final VerifyCodeTimer verifyCodeTimer = new VerifyCodeTimer(60000, 1000);

    /**
     * True from a send-code tap until onFinish; it survives detachment, which is how
     * onAttachedToWindow knows to restart the countdown.
     */
    private boolean verifyCodeCounting = false;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (verifyCodeCounting) {
            // Restarts from the full 60 seconds, not from where the countdown stopped.
            verifyCodeTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling first stops further tick and finish callbacks from updating the button while
        // detached.
        verifyCodeTimer.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * An inner class, so its callbacks reach the outer row's views, flag and resources.
     */
    public class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The null check skips updates when the views were never bound.
            if (sendCodeButton != null) {
                // Resets the label and re-enables sending if the phone or email field holds text.
                verifyCodeCounting = false;
                sendCodeButton.setText(getResources().getString(R.string.get_verify_code));
                if (phoneOrEmailEt.getText().toString().length() > 0) {
                    enableSendCode();
                } else {
                    disableSendCode();
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (sendCodeButton != null) {
                // Integer division floors the remaining time, e.g. 59400 ms shows 59s; each tick
                // also re-applies the disabled state.
                sendCodeButton.setText((millisUntilFinished / 1000) + "s后重新获取");
                disableSendCode();
            }
        }
    }

    public final void refreshErrorTip(int type) {
        // With both copies empty nothing changes, leaving any earlier tip as it was.
        if (TextUtils.isEmpty(passwordAgain) && TextUtils.isEmpty(password)) {
            return;
        }

        if (type == 0) {
            //最开始输入密码时：
            //密码不合规时，显示长度提示
            //密码合规，但是确认密码框密码与之前输入的不匹配，显示不一致提示
            if (isValidPassword(password)) {
                // A valid first password shows the mismatch tip only when a non-empty, different
                // confirmation exists, e.g. "pass12" against "pass1"; otherwise the tip is hidden.
                if (!TextUtils.isEmpty(passwordAgain) && !passwordAgain.equals(password)) {
                    pwdLengthDescText.setText(getResources().getString(R.string.tv_pwd_length_not_same));
                    pwdLengthDescText.setVisibility(View.VISIBLE);
                } else {
                    pwdLengthDescText.setVisibility(View.INVISIBLE);
                }
            } else {
                // Any invalid first value shows the length tip whatever the confirmation holds.
                pwdLengthDescText.setText(getResources().getString(R.string.tv_pwd_length_desc));
                pwdLengthDescText.setVisibility(View.VISIBLE);
            }
        } else {
            //确认密码时：
            // 密码合规，显示为空。
            // 密码合规，但是不匹配，显示不一致提示
            if (isValidPassword(passwordAgain)) {
                // A valid confirmation shows the mismatch tip only when the first field is
                // non-empty and differs.
                if (!TextUtils.isEmpty(this.password) && !this.password.equals(passwordAgain)) {
                    pwdLengthDescText.setText(getResources().getString(R.string.tv_pwd_length_not_same));
                    pwdLengthDescText.setVisibility(View.VISIBLE);
                } else {
                    pwdLengthDescText.setVisibility(View.INVISIBLE);
                }
            } else {
                // An invalid confirmation shows the length tip even when it equals the first
                // field, e.g. "abc" in both.
                pwdLengthDescText.setText(getResources().getString(R.string.tv_pwd_length_desc));
                pwdLengthDescText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemViewType() {
        return 10087;
    }

    /**
     * Every caller checks this for null, so events are dropped until setEventListener is called.
     */
    public RegListener eventListener;

    public void setEventListener(RegListener eventListener) {
        this.eventListener = eventListener;
    }

    public interface RegListener {
        void onUserAgreementClick();

        /**
         * Receives the trimmed phone or email text.
         */
        void onSendCodeClick(String username);

        void onGotoLoginClick();

        /**
         * Arguments come in field order: user name, phone or email, raw verification code, trimmed
         * first password.
         */
        void onRegClick(String nickname, String phoneOrEmail, String verify, String password);
    }
}
