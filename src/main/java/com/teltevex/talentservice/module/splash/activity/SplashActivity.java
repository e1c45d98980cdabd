/*
 * initData sends a delayed message to the activity's own Handler. About 100 ms later the handler
 * reads the stored token and opens the main screen if the token is non-empty, or the login screen
 * otherwise. It then finishes the splash screen. The handler reaches the activity through a weak
 * reference and drops any message that arrives after the activity has been collected. The same
 * handler also accepts messages that set or dismiss progress on progressDialog.
 */
package com.teltevex.talentservice.module.splash.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.kotlin.login.NewLoginActivity;
import com.teltevex.talentservice.module.main.view.MainActivity;

import app.ui.base2.BasePresenter;
import app.contract2.PresenterView;

import app.data.AppPreferences;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseMVPActivity<BasePresenter> implements PresenterView {
    /**
     * 进度条
     */
    public ProgressDialog progressDialog;
    /**
     * Handler变量
     */
    public SplashHandler handler;


    /**
     * description ：presenter工厂方法
     */
    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    /**
     * description ：绑定布局
     */
    @Override
    public Object getContentLayout() {
        return 2131427406;
    }


    /**
     * description ：注入数据
     */
    @Override
    public void initData(Intent intent) {


	
        initImmersionBarWithMode(this,true);
        // The handler is created on the main thread here, so its messages are handled on that
        // thread.
        handler = new SplashHandler(this);
        // 发送设定好的跳转消息
        handler.sendEmptyMessageDelayed(16711923, 100);
        setPageTitle("欢迎页");
    }


    /**
     * 自定义的handler
     */
    public class SplashHandler extends Handler {
        public WeakReference<SplashActivity> activityRef;

        public SplashHandler(SplashActivity activity) {
            // 弱引用持有Activity
            activityRef = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            // A null here means the activity is gone, and the message is ignored without any
            // navigation.
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 16711922:
                        // 更新进度条
                        int value = (int) msg.obj;
                        progressDialog.setProgress(value);
                        break;
                    case 16711921:
                        // 取消进度条
                        progressDialog.dismiss();
                        break;
                    case 16711923:
                        // 进入主页或登录页
                        String token = AppPreferences.getInstance().getString("token");
                        // A missing or empty token both lead to the login screen.
                        if(!TextUtils.isEmpty(token)) {
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                        }else {
                            NewLoginActivity.start(SplashActivity.this);
                        }
                        // Finishing after starting the next screen takes the splash screen off the
                        // back stack, so pressing back does not return to it.
                        finish();
                        break;
                }
            }
        }
    }



}
