/*
 * A login panel that switches between password login (mode 0) and verification-code login (mode
 * 1). Both modes share one second input field, and refreshLoginModeViews swaps its text, hint,
 * input type and icons. Text watchers on the two fields keep the login button, the send-code
 * button and the clear icon in step with what is typed, and the second field strips characters
 * that isUnsupportedChar rejects. A 60-second CodeCountDownTimer and the codeCountingDown flag
 * lock the send-code button after each request. Button actions go to an optional
 * LoginEventListener, and every click is also reported through SensorsDataAutoTrackHelper.
 */
package uniform.custom.widget.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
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

import uniform.custom.R;

/**
 * 登录模块
 */
public class CustomCommonRowsLogin extends BaseRelativeLayout {

    public int loginMode = 0;  //  0: 密码登录，1: 验证码登录

    public TextView tvLoginTypePwd;      // 登录方式， 密码登录
    public TextView tvLoginTypeCode;    // 登录方式，验证码登录
    public View viewBelowPwd;  // 密码登录下面分隔线
    public View viewBelowCode;  // 验证码登录下面分隔线
    public EditText etAccountOrCode;   // 用户名或者验证码
    public EditText etPwd;      // 密码登录密码或者验证码登录验证码
    public ImageView ivPwdEyeState;     // 密码登录时显示小眼睛，验证码登录时隐藏
    public ImageView ivPwdClear;    // 密码登录小眼睛左边，清除按钮
    public TextView tvSendCode;     // 验证码登录获取验证码按钮(密码登录隐藏此按钮)
    public TextView tvLogin;    // 登录按钮
    public TextView tvReg;      // 注册
    public TextView tvForgetPwd; // 忘记密码
    /**
     * Both modes edit the same etPwd field, so each mode's text is kept separately: the etPwd
     * watcher writes into the slot for the current loginMode, and refreshLoginModeViews reads it
     * back on a switch.
     */
    public String savedPwd = ""; // 密码 保存
    public String savedCode = ""; // 验证码 保存
    /**
     * Counts down 60000 ms in 1000 ms steps, so the send-code label shows the remaining whole
     * seconds once a second for one minute.
     */
    public final CodeCountDownTimer countDownTimer = new CodeCountDownTimer(60000L, 1000L);
    /**
     * Set by a send-code click and by every tick, and cleared only in onFinish. cancel() does not
     * call onFinish, so the flag stays true across a detach.
     */
    private boolean codeCountingDown = false;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // CountDownTimer.start() begins again from the full 60 seconds, so a view reattached
        // mid-countdown restarts the lockout instead of resuming it.
        if (codeCountingDown) {
            countDownTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops ticks that would otherwise update a detached view; codeCountingDown is
        // left set, so reattaching locks the button again.
        countDownTimer.cancel();
        super.onDetachedFromWindow();
    }

    public CustomCommonRowsLogin(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_login;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        tvLoginTypePwd = findViewById(R.id.tv_login_type_pwd);
        viewBelowPwd = findViewById(R.id.view_below_pwd);
        tvLoginTypeCode = findViewById(R.id.tv_login_type_VerificationCode);
        viewBelowCode = findViewById(R.id.view_below_VerificationCode);
        etAccountOrCode = findViewById(R.id.et_account_or_code);
        etPwd = findViewById(R.id.et_pwd);
        ivPwdEyeState = findViewById(R.id.iv_pwd_eye_state);
        ivPwdClear = findViewById(R.id.iv_pwd_clear);
        tvSendCode = findViewById(R.id.tv_sendCode);
        tvLogin = findViewById(R.id.tv_login);
        tvReg = findViewById(R.id.tv_reg);
        tvForgetPwd = findViewById(R.id.tv_forget_pwd);

        // 密码登录
        tvLoginTypePwd.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Reselecting the active tab changes nothing but is still tracked.
                if (loginMode == 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // 密码登录
                loginMode = 0;
                // loginMode must change before the refresh. refreshLoginModeViews calls
                // etPwd.setText, whose watcher stores the text under the current mode, so the
                // restored password lands back in savedPwd and not in savedCode.
                refreshLoginModeViews();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 验证码登录
        tvLoginTypeCode.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (loginMode == 1) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // 验证码登录
                loginMode = 1;
                refreshLoginModeViews();
                // The account watcher disables the send-code button whenever the mode is not 1,
                // and refreshLoginModeViews leaves that button's state alone, so it has to be
                // re-enabled here when no countdown runs and an account is typed.
                if (!codeCountingDown && etAccountOrCode.getText().toString().length() > 0) {
                    enableSendCodeState();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        etAccountOrCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 刷新状态
                refreshLoginButtonState();
                // 获取验证码按钮状态
                if (loginMode == 1 && !codeCountingDown && s.toString().length() > 0) {   // 验证码登录模式下开启
                    // Example: in mode 1 with no countdown, typing "1" enables the button;
                    // clearing the field, being in mode 0, or a running countdown each fall to the
                    // disable branch.
                    enableSendCodeState();
                } else {
                    disableSendCodeState();
                }
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 禁止粘贴特殊字符
                for (int index = s.length() - 1; index >= 0; index--) {
                    // The loop runs from the end so a deletion does not shift characters not yet
                    // checked. Deleting inside afterTextChanged fires this watcher again on the
                    // shortened text, so the index is rechecked against the current length.
                    if (index < s.length() && isUnsupportedChar(s.charAt(index))) {
                        etPwd.getText().delete(index, index + 1);
                    }
                }

                // 按钮显示、隐藏
                if (loginMode == 0 && s.length() > 0) {
                    // The clear icon belongs to password mode only; in code mode it stays hidden
                    // whatever is typed.
                    ivPwdClear.setVisibility(VISIBLE);
                } else {
                    ivPwdClear.setVisibility(INVISIBLE);
                }
                // 密码登录存储密码
                if (loginMode == 0) {
                    // Runs after filtering, so the saved copy holds only kept characters. It is
                    // also reached when refreshLoginModeViews restores text, which writes the same
                    // value back.
                    savedPwd = etPwd.getText().toString();
                } else {
                    savedCode = etPwd.getText().toString();
                }

                // 刷新登录按钮状态
                refreshLoginButtonState();
            }
        });

        ivPwdClear.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Clearing goes through the etPwd watcher, which empties the saved text for the
                // current mode and disables the login button.
                etPwd.setText("");
                ivPwdClear.setVisibility(INVISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 小眼睛开关
        ivPwdEyeState.setBackgroundResource(R.mipmap.ic_pwd_eye_close);
        // The tag holds the resource id of the icon currently shown and is the only record of
        // whether the password is visible.
        ivPwdEyeState.setTag(R.mipmap.ic_pwd_eye_close);
        ivPwdEyeState.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Compares the boxed id in the tag. The open icon pairs with
                // HideReturnsTransformationMethod, which shows plain text, and the closed icon
                // with the masking PasswordTransformationMethod.
                if (ivPwdEyeState.getTag().equals(R.mipmap.ic_pwd_eye_close)) {
                    ivPwdEyeState.setBackgroundResource(R.mipmap.ic_pwd_eye_open);
                    ivPwdEyeState.setTag(R.mipmap.ic_pwd_eye_open);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivPwdEyeState.setBackgroundResource(R.mipmap.ic_pwd_eye_close);
                    ivPwdEyeState.setTag(R.mipmap.ic_pwd_eye_close);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 获取验证码
        tvSendCode.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 倒计时
                codeCountingDown = true;
                // The flag is set and the timer started before the listener runs. onTick then
                // calls disableSendCodeState every second, which also makes the button
                // unclickable.
                countDownTimer.start();

                if (eventListener != null) {
                    // The listener gets the trimmed account text; the countdown starts even when
                    // no listener is set.
                    eventListener.onSendCodeClick(etAccountOrCode.getText().toString().trim());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvLogin.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (eventListener != null) {
                    // Both values are trimmed, and loginMode tells the listener whether the second
                    // value is a password or a code.
                    eventListener.onLoginClick(etAccountOrCode.getText().toString().trim(),
                            etPwd.getText().toString().trim(), loginMode);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvReg.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onRegisterClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvForgetPwd.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onForgetPwdClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 默认状态（密码登录）
        if (loginMode == 1 && etAccountOrCode.getText().toString().length() > 0) {   // 验证码登录模式下开启
            // Uses the account watcher's rule without the countdown check, applied once after the
            // listeners are set so the button starts in a consistent state; refreshLoginModeViews
            // then lays out the current mode.
            enableSendCodeState();
        } else {
            disableSendCodeState();
        }
        refreshLoginModeViews();
    }

    /**
     * Applies the tab colours, underlines, icons and send-code visibility for loginMode, then
     * restores that mode's saved text into etPwd and ends by recomputing the login button.
     */
    public final void refreshLoginModeViews() {
        if (loginMode == 0) {   // 密码登录
            tvLoginTypePwd.setTextColor(getResources().getColor(R.color.color_202124));
            viewBelowPwd.setVisibility(VISIBLE);
            tvLoginTypeCode.setTextColor(getResources().getColor(R.color.color_grey));
            viewBelowCode.setVisibility(INVISIBLE);
            ivPwdEyeState.setVisibility(VISIBLE);   // 密码登录下显示小眼睛按钮
            tvSendCode.setVisibility(INVISIBLE);   // 密码登录下隐藏获取验证码按钮

            // 密码恢复
            etPwd.setText(savedPwd);
            // The setText just before fires the etPwd watcher, which refilters the text and saves
            // it back under the current mode.
            etPwd.setHint(getResources().getString(R.string.tv_login_et_pwd_hint));
            // A password input type masks the text again, so the eye icon is reset to closed below
            // to match.
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivPwdEyeState.setBackgroundResource(R.mipmap.ic_pwd_eye_close);
            ivPwdEyeState.setTag(R.mipmap.ic_pwd_eye_close);
            // This overrides the watcher's earlier check, which used the untrimmed length; here a
            // password of only spaces leaves the icon hidden.
            if (etPwd.getText().toString().trim().length() > 0) {
                ivPwdClear.setVisibility(VISIBLE);
            } else {
                ivPwdClear.setVisibility(INVISIBLE);
            }
        } else { // 验证码登录
            tvLoginTypeCode.setTextColor(getResources().getColor(R.color.color_202124));
            viewBelowCode.setVisibility(VISIBLE);
            tvLoginTypePwd.setTextColor(getResources().getColor(R.color.color_grey));
            viewBelowPwd.setVisibility(INVISIBLE);
            ivPwdClear.setVisibility(INVISIBLE);
            tvSendCode.setVisibility(VISIBLE);  // 验证码登录下显示获取验证码按钮

            // 验证码恢复
            etPwd.setText(savedCode);
            etPwd.setHint(getResources().getString(R.string.tv_login_et_code_hint));
            // Numeric keyboard for codes; savedCode keeps whatever the filter let through.
            etPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            ivPwdEyeState.setVisibility(INVISIBLE);  // 验证码模式小眼睛按钮消失
        }
        refreshLoginButtonState();
    }

    /**
     * Only restyles the button and makes it clickable. It checks neither mode, account nor
     * countdown, so callers must.
     */
    public final void enableSendCodeState() {
        tvSendCode.setClickable(true);
        tvSendCode.setBackground(getResources().getDrawable(R.drawable.shape_get_verify_code_bg_usable));
        tvSendCode.setTextColor(getResources().getColor(R.color.white));
    }

    public final void disableSendCodeState() {
        tvSendCode.setClickable(false);
        tvSendCode.setBackground(getResources().getDrawable(R.drawable.shape_get_verify_code_bg_unusable));
        tvSendCode.setTextColor(getResources().getColor(R.color.color_999999));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void refreshLoginButtonState() {
        // Example: account "abc" with password "  " trims to length 0, so login stays disabled;
        // both fields need at least one non-space character.
        boolean enable = etAccountOrCode.getText().toString().trim().length() > 0
                && etPwd.getText().toString().trim().length() > 0;
        if (enable) {
            tvLogin.setBackground(getResources().getDrawable(R.drawable.shape_loginreg_btnlogin_bg_usable));
            tvLogin.setEnabled(true);
        } else {
            tvLogin.setBackground(getResources().getDrawable(R.drawable.shape_loginreg_button_bg_unusable));
            tvLogin.setEnabled(false);
        }
    }

    // 验证码倒计时
    public class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            codeCountingDown = true;
            if (tvSendCode != null) {

                // Integer division drops the fraction, so 42700 ms shows 42.
                tvSendCode.setText(millisUntilFinished / 1000 + "s后重新获取");
                // Disabling on every tick reasserts the locked state even if another path enabled
                // the button in the meantime.
                disableSendCodeState();
            }
        }

        @Override
        public void onFinish() {
            // Cleared before the check below, so from now on the account watcher and the code tab
            // can enable the button again.
            codeCountingDown = false;
            if (tvSendCode != null) {

                tvSendCode.setText(getResources().getString(R.string.get_verify_code));
                // The button is re-enabled when the countdown ends, only in code mode with an
                // account entered at that moment.
                if (loginMode == 1 && etAccountOrCode.getText().toString().length() > 0) {
                    enableSendCodeState();
                }
            }
        }

    }

    /**
     * Optional. Every use is null-checked, so without a listener the clicks only update the view
     * and are tracked.
     */
    public LoginEventListener eventListener;

    public void setEventListener(LoginEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Callbacks for the panel's buttons. name, pwdOrCode and phone arrive trimmed, and loginMode
     * is 0 for password or 1 for code.
     */
    public interface LoginEventListener {
        public void onLoginClick(String name, String pwdOrCode, int loginMode);
        public void onRegisterClick();
        public void onForgetPwdClick();
        public void onSendCodeClick(String phone);
    }

    @Override
    public int getItemViewType() {
        // Returns the same constant for every instance.
        return 10086;
    }

    // 过滤文本，具体可以根据需求调整
    public static String[] fullWidthPunctuation = {"，", "？", "！", "：", "；", "～", "］", "［", "）", "（", "￥", "｝", "｛", "\uff06", "＼", "／", "＄", "％", "\ufe3f", "＿", "＋", "＜", "＝", "－"};

    // 过滤掉 emoji 和不支持的字符
    public static boolean isUnsupportedChar(char codePoint) {
        // 全角字符滤过
        if (Arrays.asList(fullWidthPunctuation).contains(String.valueOf(codePoint))) {
            // Listed full-width punctuation returns false and is kept, even though these
            // characters lie above 0xD7FF and would otherwise be rejected.
            return false;
        }

        // Otherwise true means the character is removed: control characters below 0x20 other than
        // 0x0, tab, line feed and carriage return, and any char above 0xD7FF. Example: 'a' (0x61)
        // is kept, while an emoji stored as two surrogate chars, each between 0xD800 and 0xDFFF,
        // has both halves removed.
        return (codePoint != 0x0 && codePoint != 0x9 && codePoint != 0xA && codePoint != 0xD
                && (codePoint < 0x20 || codePoint > 0xD7FF))
                || (codePoint >= 0xE000 && codePoint <= 0xFFFD)
                || (codePoint >= 0x10000 && codePoint <= 0x10FFFF);
    }

    /**
     * 用户名（或者验证码）
     */
    @Deprecated
    public String getUserName() {
        // Returns the raw text, unlike the trimmed values passed to the listener.
        return etAccountOrCode.getText().toString();
    }

    @Deprecated
    public String getPwdOrCodeStr() {
        // Holds the password or the code depending on loginMode, untrimmed.
        return etPwd.getText().toString();
    }

    public EditText getAccountOrCodeEt(){ return etAccountOrCode; }

    @Deprecated
    public TextView getTvLogin() {
        return tvLogin;
    }

    @Deprecated
    public TextView getTvReg() {
        return tvReg;
    }

    @Deprecated
    public TextView getTvForgetPwd() {
        return tvForgetPwd;
    }

}
