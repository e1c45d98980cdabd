/*
 * Login screen: it collects phone and password and hands the login to the presenter, which calls
 * back through the LoginView methods. After login, the organization list drives the flow. A single
 * organization is stored and its stores are loaded at once, while several are first offered in a
 * popup. The first store returned is saved to AppPreferences before MainActivity starts and this
 * screen finishes. The login button is enabled in onSelect only when both inputs hold text. On
 * start the screen also shows a cached update prompt or asks for a fresh version check.
 */
package com.teltevex.talentservice.module.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.OrganListData;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.forgetpwd.ForgetPwdActivity;
import com.teltevex.talentservice.module.login.widget.AutoEditTextView;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.module.policy.PrivacyPolicyActivity;
import com.teltevex.talentservice.module.register.RegisterActivity;
import com.teltevex.versioncomponent.bean.VersionBean;

import app.data.AppPreferences;
import app.login.LoginPresenter;
import app.login.LoginView;
import app.ui.organ.callback.OrganSelectListener;
import app.util.ClientHolder;
import app.util.DialogUtils;
import app.util.KeyboardUtils;
import app.util.ShapeStyleUtils;
import app.util.ToastUtils;
import app.util.VersionUtils;
import app.update.UpdateManager;
import app.update.data.PrefsHelper;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 登录
 */
@SuppressLint("NonConstantResourceId")
public class LoginActivity extends BaseMVPActivity<LoginPresenter> implements OrganSelectListener, LoginView {
    @BindView(R.id.et_pwd_login_account)
    public AutoEditTextView etPwdLoginAccount;

    @BindView(R.id.et_pwd_login_code)
    public AutoEditTextView etPwdLoginCode;

    @BindView(R.id.bt_login)
    public TextView btLogin;

    @BindView(R.id.iv_check)
    public ImageView ivCheck;

    /**
     * Agreement checkbox state; it starts unchecked and flips on each tap of iv_check.
     */
    public boolean isAgree = false;

    public CountDownTimer countDownTimer;
    public int countdown = 0;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    public final void initCountDownTimer() {
        // Runs for five minutes (300000 ms) and ticks every second; onTick splits the remaining
        // time into hours, minutes and seconds for the log. Example at 185000 ms: the day step
        // leaves 185000, hours is 0, minutes is 3 leaving 5000, and seconds is 5.
        countDownTimer = new CountDownTimer(60 * 5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips the split and the log once the activity is finishing.
                if (!LoginActivity.this.isFinishing()) {
                    // Strips whole days, the same as millisUntilFinished % 86400000; within a
                    // five-minute span this leaves the input unchanged.
                    long millisUntilFinished2 = millisUntilFinished - (86400000 * (millisUntilFinished / 86400000));
                    //获取小时
                    long hours = millisUntilFinished2 / (1000 * 60 * 60);
                    if (hours != 0) {
                        millisUntilFinished2 = millisUntilFinished2 - hours * 60 * 60 * 1000;
                    }
                    // 获取分钟
                    long minutes = millisUntilFinished2 / (1000 * 60);
                    if (minutes != 0) {
                        millisUntilFinished2 = millisUntilFinished2 - minutes * 60 * 1000;
                    }
                    // 获取秒
                    long seconds = millisUntilFinished2 / (1000);

                    LogUtil.i("mCountDownTimer========" + hours + "小时" + minutes + "分钟" + seconds + "秒");

                }
            }

            @Override
            public void onFinish() {
                countdown = 0;
            }
        };
    }

    public final void setupTouchListeners() {
        etPwdLoginAccount.setTouchListener(this);
        etPwdLoginCode.setTouchListener(this);
    }

    /**
     * Holds the activity only weakly, so a pending message does not keep a finished activity in
     * memory. Message 0 resets countdown and re-enables the login button.
     */
    public static class LoginHandler extends Handler {
        //持有LoginActivity的弱引用，GC时可被回收.
        public final WeakReference<LoginActivity> mActivty;

        public LoginHandler(LoginActivity activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                mActivty.get().countdown = 0;
                mActivty.get().setLoginEnabled(true);
            }
        }
    }


    @Override
    public Object getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Intent intent) {
        ShapeStyleUtils.getInstance();
        ActivityUtils.setStatusBar(this, false, true, R.color.white);
        new LoginHandler(this);
        initCountDownTimer();
        setupTouchListeners();
        checkVersion();
    }

    /**
     * Uses the update data cached under UpdateManager.versionDataKey when it is present. The
     * cached JSON is parsed and shown as an optional dialog when isForce is 0, and as a forced one
     * for any other value. An empty cache triggers a fresh version check instead.
     */
    public void checkVersion() {
        String strVersionBean = (String) PrefsHelper.getInstance(this).get(UpdateManager.versionDataKey, "");
        if (!(strVersionBean.equals(""))) {
            VersionBean versionBean = ClientHolder.getClient().fromJson(strVersionBean, VersionBean.class);
            if (versionBean.getIsForce() == 0) {
                VersionUtils.showUpdateDialog(false, this, versionBean);
            } else {
                VersionUtils.showUpdateDialog(true, this, versionBean);
            }
        } else {
            VersionUtils.checkVersion(this, true);
        }
    }

    @OnClick({R.id.ll_privacy_policy, R.id.ll_user_privacy, R.id.iv_check, R.id.tv_forget, R.id.tv_register, R.id.bt_login})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.iv_check: // 同意按钮
                // Swaps the checkbox drawable to match; the presenter reads the value through
                // isAgreementChecked.
                isAgree = !isAgree;
                ivCheck.setBackgroundResource(isAgree ? R.drawable.icon_confirm_selected : R.drawable.icon_confirm_normal);
                break;
            case R.id.bt_login: // 登录按钮
                // login takes no arguments; the presenter was built with this view, and this view
                // exposes the inputs through getPhone, getPassword and isAgreementChecked.
                KeyboardUtils.hideKeyboard(btLogin);
                presenter.login();
                break;
            case R.id.tv_register: // 注册按钮
                // 跳转到注册页面
                RegisterActivity.start(LoginActivity.this, getPhone());
                break;
            case R.id.tv_forget: // 忘记密码
                // 跳转到忘记密码页面
                Intent intent1 = new Intent(LoginActivity.this, ForgetPwdActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_privacy_policy: // 隐私条约
                Intent intent2 = new Intent(LoginActivity.this, PrivacyPolicyActivity.class);
                // The user_policy extra selects the document PrivacyPolicyActivity shows: false
                // for the privacy policy, true for the user agreement below.
                intent2.putExtra("user_policy", false);
                startActivity(intent2);
                break;
            case R.id.ll_user_privacy: // 用户协议
                Intent intent3 = new Intent(LoginActivity.this, PrivacyPolicyActivity.class);
                intent3.putExtra("user_policy", true);
                startActivity(intent3);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending ticks after destroy, and nulling the field keeps a second
        // call from cancelling again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    @Override
    public void navigateToStores() {
        // The next step after login is the organization list, which comes back through showOrgans.
        presenter.loadOrganList();
    }

    @Override
    public void navigateHome() {
        // Opens the register screen prefilled with the typed phone, the same as the register link.
        RegisterActivity.start(LoginActivity.this, getPhone());
    }

    // 获取输入的电话号码
    @Override
    public String getPhone() {
        return etPwdLoginAccount.getEditTextContent();
    }

    @Override
    public String getPassword() {
        return etPwdLoginCode.getEditTextContent();
    }

    /**
     * If the button is already enabled and enabled is requested, nothing changes. In every other
     * case the background is reset and the enabled flag is set to the argument.
     */
    public void setLoginEnabled(boolean enabled) {
        if (btLogin.isEnabled() && enabled) {

        } else {
            if (enabled) {
                btLogin.setBackgroundResource(R.drawable.button_orange_disable);
            } else {
                btLogin.setBackgroundResource(R.drawable.button_orange_disable);
            }
            btLogin.setEnabled(enabled);
        }
    }

    @Override
    public boolean isAgreementChecked() {
        return isAgree;
    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(LoginActivity.this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showOrgans(List<OrganListData> organizations) {
        // A null or empty list only shows a toast.
        if (organizations != null && organizations.size() > 0) {
            // With a single organization no choice is needed, so its actor, organ and name are
            // stored and stores are loaded with the loading dialog still up. With several, the
            // dialog is hidden while the popup is open and shown again once one is picked.
            if (organizations.size() == 1) {
                OrganListData organization = organizations.get(0);
                AppPreferences.getInstance().put("actor", organization.getActor());
                AppPreferences.getInstance().put("organ", organization.getOrgan());
                AppPreferences.getInstance().put("organ_name0", organization.getName());
                presenter.loadStores(); // 请求门店的网络接口
            } else {
                hideLoading();
                // 多个机构时弹框选择
                DialogUtils.showOrganPopup(LoginActivity.this, organizations, new DialogUtils.OrganSelectCallback() {
                    @Override
                    public void onSelect(OrganListData data) {
                        // A null selection does nothing, so loading stays hidden and the user
                        // stays on this screen.
                        if (data != null) {
                            AppPreferences.getInstance().put("actor", data.getActor());
                            AppPreferences.getInstance().put("organ", data.getOrgan());
                            showLoading();
                            presenter.loadStores();
                        }
                    }
                });
            }
        } else {
            ToastUtils.showShortToast("租户列表为空");
        }
    }

    @Override
    public void showStores(List<OrganListData> storeOptions) {
        if (storeOptions != null && storeOptions.size() > 0) {
            // Only the first store is used. Its actor and organ overwrite those stored at the
            // organization step, and its name, branch and channel are added before the main screen
            // opens.
            OrganListData store = storeOptions.get(0);
            if (store != null) {
                AppPreferences.getInstance().put("actor", store.getActor());
                AppPreferences.getInstance().put("organ", store.getOrgan());
                AppPreferences.getInstance().save("organ_name", store.getName());
                AppPreferences.getInstance().put("organ_branch", store.getBranch());
                AppPreferences.getInstance().put("organ_channel", store.getChannel());
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // Finishing removes this screen from the back stack, so going back from the main
                // screen does not return here.
                finish();
            } else {
                ToastUtils.showShortToast("租户下没有门店，不能登录");
            }
        } else {
            ToastUtils.showShortToast("租户下没有门店，不能登录");
        }
    }

    @Override
    public void onSelect(String content, int tag) {
        // The content and tag arguments are ignored; only whether both fields hold text decides
        // the button state.
        setLoginEnabled(!TextUtils.isEmpty(etPwdLoginAccount.getEditTextContent()) &&
                !TextUtils.isEmpty(etPwdLoginCode.getEditTextContent()));
    }
}
