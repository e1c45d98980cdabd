/*
 * Builds a set-password form with a password field and a confirmation field, and keeps a submit
 * button enabled only while the input is acceptable. bindViews looks up the views and attaches a
 * text watcher to each field. Each watcher strips a rejected character just before the cursor,
 * copies the text into pwd or pwdAgain, then calls refreshPwdCheck and refreshSubmitState, which
 * both read those two shared strings. The eye icons switch each field between masked and plain
 * text, and the button passes the first field's trimmed text to the PasswordSubmitListener.
 * bindViews must run before the refresh methods or getters, because the view fields stay null
 * until it does.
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
 * 描述:设置密码
 */
public class CustomCommonRowsSetPassword extends BaseRelativeLayout {
    /**
     * Full-width punctuation that isAllowedChar rejects first, before its code-point ranges are
     * checked.
     */
    public static String[] illegalSymbols = {"，", "？", "！", "：", "；", "～", "］", "［",
            "）", "（", "￥", "｝", "｛", "＆", "＼", "／", "＄", "％", "︿", "＿", "＋", "＜", "＝", "－"};
    public ImageView pwdAgainEye, pwdEye;
    public EditText pwdEdit, pwdAgainEdit;
    public TextView sureButton, errorTipView;
    public TextView pwdTipView;
    /**
     * Hold copies of the field texts, updated after each edit; they start empty so isValidPwd and
     * equals never receive null.
     */
    public String pwd = "", pwdAgain = "";

    public CustomCommonRowsSetPassword(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType() {
        return 10088;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_set_password;
    }

    @Deprecated
    public String getPwdOrCodeStr() {
        return pwdEdit.getText().toString();
    }

    @Deprecated
    public String getUserName() {
        return pwdAgainEdit.getText().toString();
    }

    @Deprecated
    public TextView getTvSure() {
        return sureButton;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void refreshSubmitState() {
        if (pwdEdit.getText().toString().trim().length() > 0
                &&
                pwdAgainEdit.getText().toString().trim().length() > 0
                &&
                pwd.equals(pwdAgain)
                &&
                isValidPwd(pwd)
        ) {
            sureButton.setBackground(getResources().getDrawable(R.drawable.shape_loginreg_btnlogin_bg_usable));
            sureButton.setEnabled(true);
        } else {
            sureButton.setBackground(getResources().getDrawable(R.drawable.shape_loginreg_button_bg_unusable));
            sureButton.setEnabled(false);
        }
    }

    /**
     * type 0 checks the first field against the confirmation and any other value checks the
     * confirmation against the first field. If both strings are empty it returns without touching
     * errorTipView, so a tip already shown stays visible.
     */
    public final void refreshPwdCheck(int type) {
        if (TextUtils.isEmpty(pwdAgain) && TextUtils.isEmpty(pwd)) {
            return;
        }
        if (type == 0) {
            if (isValidPwd(pwd)) {
                // An empty other field hides the tip, so a mismatch is only reported once both
                // fields have text; for example pwd "abc123" with pwdAgain "" hides the tip, and
                // with pwdAgain "abc12" shows the not-same message.
                if (TextUtils.isEmpty(pwdAgain) || pwdAgain.equals(pwd)) {
                    errorTipView.setVisibility(View.INVISIBLE);
                } else {
                    errorTipView.setText(getResources().getString(R.string.tv_pwd_length_not_same));
                    errorTipView.setVisibility(View.VISIBLE);
                }
            } else {
                // A format failure takes priority over a mismatch; for example "abc12" has five
                // characters and shows the length message whatever the other field holds.
                errorTipView.setText(getResources().getString(R.string.tv_pwd_length_desc));
                errorTipView.setVisibility(View.VISIBLE);
            }
        } else {
            if (isValidPwd(pwdAgain)) {
                if (TextUtils.isEmpty(pwd) || pwd.equals(pwdAgain)) {
                    errorTipView.setVisibility(View.INVISIBLE);
                } else {
                    errorTipView.setText(getResources().getString(R.string.tv_pwd_length_not_same));
                    errorTipView.setVisibility(View.VISIBLE);
                }
            } else {
                errorTipView.setText(getResources().getString(R.string.tv_pwd_length_desc));
                errorTipView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static boolean isValidChar(char c) {
        return isAllowedChar(c);
    }

    public static boolean isValidPwd(String pwd) {
        //密码须为6-20位字母与数字的组合,不能全为字母或全为数字
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
        // Pattern.matches needs the whole string to match: "abcdef" fails the letters-only
        // lookahead, "123456" fails the digits-only lookahead, "abc123" passes, and 21 characters
        // fail the length bound.
        return Pattern.matches(regex, pwd);
    }

    // true means the typed character gets removed from the input
    public static boolean isAllowedChar(char c) {
        // Listed symbols return false, so the watchers keep them in the field.
        if (Arrays.asList(illegalSymbols).contains(String.valueOf(c))
        ) {
            return false;
        }
        // Returns true, which causes removal, for control characters other than NUL, tab, line
        // feed and carriage return, for chars above 0xD7FF (this includes surrogate halves), and
        // for 0xE000 to 0xFFFD. For example 'a' (0x61) returns false and is kept, while 0x01
        // returns true.
        return ((c != 0x0)
                &&
                (c != 0x9)
                &&
                (c != 0xA)
                &&
                (c != 0xD)
                &&
                ((c < 0x20) || (c > 0xD7FF)))
                ||
                ((c >= 0xE000) && (c <= 0xFFFD))
                ||
                ((c >= 0x10000) && (c <= 0x10FFFF));
    }

    public PasswordSubmitListener eventListener;

    public void setEventListener(PasswordSubmitListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setTitle(String title) {
        pwdTipView.setText(title);
    }

    public interface PasswordSubmitListener {
        void onSubmit(String psw);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Every lookup must succeed against R.layout.layout_set_password, otherwise the listener
        // setup below fails on a null view.
        pwdEdit = ((EditText) findViewById(R.id.et_pwd));
        pwdAgainEdit = ((EditText) findViewById(R.id.et_pwd_again));
        pwdEye = findViewById(R.id.iv_pwd_eye_state);
        pwdAgainEye = findViewById(R.id.iv_pwd_again_eye_state);
        pwdTipView = findViewById(R.id.tv_set_pwd_Tip);
        sureButton = findViewById(R.id.tv_sure);
        errorTipView = findViewById(R.id.tv_error_tip_desc);
        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the character just before the cursor is checked, so this handles one typed
                // character at a time. pos is -1 when the cursor is at the start, which skips the
                // check.
                int pos = pwdEdit.getSelectionStart() - 1;
                if (pos > -1 && isValidChar(s.charAt(pos))) {
                    // Deleting edits the text, so this watcher runs again on the shortened text
                    // before this call reads it below.
                    pwdEdit.getText().delete(pos, pos + 1);
                }
                pwd = pwdEdit.getText().toString();
                refreshPwdCheck(0);
                refreshSubmitState();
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
                // Mirrors the first watcher for the confirmation field and passes type 1, so the
                // tip compares it against the first field.
                int pos = pwdAgainEdit.getSelectionStart() - 1;
                if (pos > -1 && isValidChar(s.charAt(pos))) {
                    pwdAgainEdit.getText().delete(pos, pos + 1);
                }
                pwdAgain = pwdAgainEdit.getText().toString();
                refreshPwdCheck(1);
                refreshSubmitState();
            }
        });

        // The tag records which icon is shown and serves as the toggle state; the eye starts
        // closed to match masked input.
        pwdAgainEye.setBackgroundResource(R.mipmap.ic_pwd_eye_close);
        pwdAgainEye.setTag(R.mipmap.ic_pwd_eye_close);
        pwdAgainEye.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (pwdAgainEye.getTag().equals(R.mipmap.ic_pwd_eye_close)) {
                    pwdAgainEye.setBackgroundResource(R.mipmap.ic_pwd_eye_open);
                    pwdAgainEye.setTag(R.mipmap.ic_pwd_eye_open);
                    // HideReturnsTransformationMethod shows the characters as typed, and
                    // PasswordTransformationMethod masks them again.
                    pwdAgainEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pwdAgainEye.setBackgroundResource(R.mipmap.ic_pwd_eye_close);
                    pwdAgainEye.setTag(R.mipmap.ic_pwd_eye_close);
                    pwdAgainEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Same toggle as above, applied to the first field.
        pwdEye.setBackgroundResource(R.mipmap.ic_pwd_eye_close);
        pwdEye.setTag(R.mipmap.ic_pwd_eye_close);
        pwdEye.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (pwdEye.getTag().equals(R.mipmap.ic_pwd_eye_close)) {
                    pwdEye.setBackgroundResource(R.mipmap.ic_pwd_eye_open);
                    pwdEye.setTag(R.mipmap.ic_pwd_eye_open);
                    pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    pwdEye.setBackgroundResource(R.mipmap.ic_pwd_eye_close);
                    pwdEye.setTag(R.mipmap.ic_pwd_eye_close);
                    pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        sureButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (eventListener != null) {
                    // Only the first field is sent, and it is trimmed; the button can only be
                    // enabled when isValidPwd passes, and that check rejects whitespace.
                    eventListener.onSubmit(pwdEdit.getText().toString().trim());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        refreshSubmitState();
    }
}
