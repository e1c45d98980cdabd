/*
 * Lets the user set a new password using a verification code sent to the phone number stored under
 * "user_phone". The send button asks ResetPasswordPresenter for a code, and onAuthCodeSent starts
 * the countdown on that button. The finish button sends the phone, code and new password, and
 * onPasswordReset logs the user out and closes the screen. Both inputs report edits to onSelect,
 * which enables finish only while both are non-empty. initData creates the timer and listeners
 * that these callbacks rely on.
 */
package com.teltevex.talentservice.module.mine.personalsetting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.login.widget.AutoEditTextView;

import app.data.AppPreferences;
import app.ui.account.ResetPasswordPresenter;
import app.ui.account.ResetPasswordView;
import app.ui.organ.callback.OrganSelectListener;
import app.util.CodeCountdownTimer;
import app.util.CommonUtils;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

/**
 * 修改密码
 */
public class UpdatePwdActivity extends BaseMVPActivity<ResetPasswordPresenter> implements ResetPasswordView,
        OrganSelectListener {

    @BindView(R.id.phone_tv)
    public TextView mPhoneTv;
    @BindView(R.id.tv_send_verify)
    public TextView tvSendVerify;
    @BindView(R.id.bt_finish)
    public TextView btFinish;
    @BindView(R.id.enter_verify_code_et)
    public AutoEditTextView mEnterVerifyCodeEt;
    @BindView(R.id.enter_new_pwd_et)
    public AutoEditTextView mEnterNewPwdEt;

    /**
     * Created in initData and cancelled in onDestroy; the null check there covers a destroy that
     * happens before initData ran.
     */
    public CodeCountdownTimer countDownTimer;
    /**
     * Starts empty and takes the stored preference value; the same value goes to both sendAuthCode
     * and resetPassword.
     */
    public String phoneNumber = "";

    @Override
    public ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter(this);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_update_pwd;
    }

    @Override
    public void initData(Intent intent) {
        ActivityUtils.setupActivity(this, false, true, R.color.white);
        setHeaderTitle("修改密码", true);
        // Passes 60 * 1000 = 60000 and a step of 1000, drawn on tvSendVerify; the timer starts
        // only in onAuthCodeSent.
        countDownTimer = new CodeCountdownTimer(tvSendVerify, 60 * 1000, 1000);
        bindTouchListeners();
        loadPhoneNumber();
    }

    /**
     * Registers this activity, as OrganSelectListener, on both inputs, so their edits reach
     * onSelect.
     */
    public void bindTouchListeners() {
        mEnterVerifyCodeEt.setTouchListener(this);
        mEnterNewPwdEt.setTouchListener(this);
    }

    public final void loadPhoneNumber() {
        phoneNumber = AppPreferences.getInstance().getString("user_phone");
        // The label is changed only when a number is stored; otherwise the layout text stays.
        if (!TextUtils.isEmpty(phoneNumber)) mPhoneTv.setText(phoneNumber);
    }

    @OnClick({R.id.tv_send_verify, R.id.bt_finish})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_send_verify:
                presenter.sendAuthCode(phoneNumber);
                break;
            case R.id.bt_finish:
                // Both inputs are read at click time, whatever state the finish button's
                // background shows.
                String verifyCode = mEnterVerifyCodeEt.getEditTextContent();
                String newPassword = mEnterNewPwdEt.getEditTextContent();
                presenter.resetPassword(phoneNumber, verifyCode, newPassword);
                break;
        }
    }

    /**
     * Returns early only when enabling a button that is already enabled. Every other call sets the
     * blue or gray background and the enabled flag, even when they are unchanged.
     */
    public void setFinishButtonEnabled(boolean enabled) {
        if (btFinish.isEnabled() && enabled) {
            return;
        } else {
            if (enabled) {
                btFinish.setBackground(getTheme().getDrawable(R.drawable.btn_rect_blue_bg_radius));
            } else {
                btFinish.setBackground(getTheme().getDrawable(R.drawable.btn_rect_gray_bg_radius));
            }
            btFinish.setEnabled(enabled);
        }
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
    public void onAuthCodeSent() {
        // The countdown starts only from this callback, not from the click on the send button.
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Stops the countdown so it no longer updates tvSendVerify after the screen is gone.
            countDownTimer.cancel();
        }
    }

    @Override
    public void onPasswordReset() {
        // logout runs before finish, so this screen closes only after the session has ended.
        CommonUtils.logout();
        finish();
    }

    @Override
    public void onSelect(String selectedText, int type) {
        // Example: typing "1234" as the code (type 1) while the password is empty disables finish;
        // typing a password next (type 2) with "1234" present enables it. Any other type value is
        // ignored.
        if (type == 1) {//验证码输入，再检查新密码
            setFinishButtonEnabled(!TextUtils.isEmpty(selectedText) && !TextUtils.isEmpty(mEnterNewPwdEt.getEditTextContent()));
        } else if (type == 2) {//新密码输入，再检查验证码
            setFinishButtonEnabled(!TextUtils.isEmpty(selectedText) && !TextUtils.isEmpty(mEnterVerifyCodeEt.getEditTextContent()));
        }
    }
}
