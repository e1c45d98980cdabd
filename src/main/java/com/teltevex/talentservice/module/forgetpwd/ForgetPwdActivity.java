/*
 * Drives a password-reset screen where the user enters a phone number, a verification code and a
 * new password, and hands each request to a PasswordPresenter. The send button asks the presenter
 * for a code, and the presenter's onCodeSent callback starts a 60-second countdown shown on that
 * same button. Each input field reports its text through onSelect, which enables the finish button
 * only when all three fields are non-empty. The finish button submits all three values, and
 * onResetSuccess shows a toast and closes the screen.
 */
package com.teltevex.talentservice.module.forgetpwd;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.login.widget.AutoEditTextView;

import auth.password.PasswordPresenter;
import auth.password.PasswordView;
import app.ui.organ.callback.OrganSelectListener;
import app.util.ui.ActivityUtils;
import app.util.CodeCountdownTimer;
import app.util.KeyboardUtils;
import app.util.ToastUtils;
import app.util.ui.LoadingDialog;

import java.lang.ref.WeakReference;

/**
 * 忘记密码
 */
@SuppressLint("NonConstantResourceId")
public class ForgetPwdActivity extends BaseMVPActivity<PasswordPresenter> implements PasswordView, OrganSelectListener {

    @BindView(R.id.bt_send_verify)
    public TextView tvSendVerify;
    @BindView(R.id.bt_finish)
    public TextView btFinish;
    @BindView(R.id.et_enter_phone_num)
    public AutoEditTextView etEnterPhoneNum;
    @BindView(R.id.et_enter_verify_code)
    public AutoEditTextView etEnterVerifyCode;
    @BindView(R.id.et_enter_new_pwd)
    public AutoEditTextView etEnterNewPwd;
    /**
     * Counts down 60000 ms in 1000 ms ticks, so 60 ticks, and is drawn on tvSendVerify; it is
     * created in initData, started by onCodeSent and cancelled in onDestroy.
     */
    public CodeCountdownTimer countDownTimer;
    /**
     * Set back to 0 by ResetHandler when it receives message 0.
     */
    public int countdownState = 0;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    public void initData(Intent savedInstanceState) {
        ActivityUtils.setStatusBarColor(this, false, true, R.color.white);
        // Binding has to come before the lines below, since the timer, keyboard call, finish
        // button and touch listeners all read bound views.
        ButterKnife.bind(this);
        new ResetHandler(this);
        countDownTimer = new CodeCountdownTimer(tvSendVerify, 60000, 1000);
        KeyboardUtils.showKeyboardDelayed(this, etEnterPhoneNum);
        setHeaderTitle(getString(R.string.register_btn_retrieve_pwd), true);

        // Starts disabled because all three fields begin empty; onSelect turns it on once each one
        // has text.
        btFinish.setEnabled(false);
        bindTouchListeners();

    }


    @Override
    public void showLoading() {
        LoadingDialog.show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @OnClick({R.id.bt_finish, R.id.bt_send_verify})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.bt_send_verify:
                // Sends the phone field's text as it stands; the countdown does not start here but
                // only when the presenter later calls onCodeSent.
                presenter.sendAuthCode(etEnterPhoneNum.getEditTextContent());
                break;
            case R.id.bt_finish:
                // Passes phone, code and new password in that order, read at click time.
                presenter.resetPassword(etEnterPhoneNum.getEditTextContent() , etEnterVerifyCode.getEditTextContent() ,etEnterNewPwd.getEditTextContent());
                break;
            default:
                break;
        }
    }

    @Override
    public void onResetSuccess() {
        // The toast is queued before finish so it still shows after this activity closes.
        ToastUtils.showShortToast("重置成功,请重新登录");
        finish();
    }

    public void bindTouchListeners() {
        // Each field reports edits back to this activity's onSelect, which keeps the finish button
        // state in step with the three inputs.
        etEnterPhoneNum.setTouchListener(this);
        etEnterVerifyCode.setTouchListener(this);
        etEnterNewPwd.setTouchListener(this);
    }

    @Override
    public PasswordPresenter createPresenter() {
        return new PasswordPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    /**
     * Static, with only a weak reference to the activity, so a queued message does not hold a
     * destroyed activity in memory.
     */
    public static class ResetHandler extends Handler {
        public final WeakReference<ForgetPwdActivity> activityRef;
        public ResetHandler(ForgetPwdActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            // Message 0 clears countdownState and enables the finish button; other message codes
            // are ignored.
            if (msg.what == 0) {
                activityRef.get().countdownState = 0;
                activityRef.get().updateFinishButton(true);
            }
        }
    }

    @Override
    public void onCodeSent() {
        countDownTimer.start();
    }

    @Override
    public void onSelect(String content, int position) {
        // The position tells which field sent content, so only the other two are read from the
        // views: 0 is the phone field, 1 the verification code and 2 the new password. For
        // example, typing into the password field arrives as position 2; with phone and code
        // filled this is true && true && true and enables the button. Clearing the code field
        // later arrives as position 1 with empty content and disables it. Other positions change
        // nothing.
        switch (position) {
            case 2:
                updateFinishButton(!TextUtils.isEmpty(content) && !TextUtils.isEmpty(etEnterPhoneNum.getEditTextContent())
                &&!TextUtils.isEmpty(etEnterVerifyCode.getEditTextContent()));
                break;
            case 1:
                updateFinishButton(!TextUtils.isEmpty(content) && !TextUtils.isEmpty(etEnterPhoneNum.getEditTextContent())
                        &&!TextUtils.isEmpty(etEnterNewPwd.getEditTextContent()));
                break;
            case 0:
                updateFinishButton(!TextUtils.isEmpty(content) && !TextUtils.isEmpty(etEnterVerifyCode.getEditTextContent())
                        &&!TextUtils.isEmpty(etEnterNewPwd.getEditTextContent()));
                break;
        }
    }

    /**
     * Returns early when the button is already enabled and should stay so, which skips a redundant
     * background swap. Disabling always reapplies the gray background, and the enabled flag is set
     * after the drawable.
     */
    public void updateFinishButton(boolean enabled) {
        if (btFinish.isEnabled() && enabled) {
            return;
        }
        if (enabled) {
            btFinish.setBackground(getTheme().getDrawable(R.drawable.login_btn_selector));
        } else {
            btFinish.setBackground(getTheme().getDrawable(R.drawable.layout_round_gray_bg));
        }
        btFinish.setEnabled(enabled);
    }
}
