/*
 * Application class that publishes itself through a static field at creation, so other code can
 * reach the instance and its application context, and that reports the installed version name. At
 * start-up it can redirect one API base address through a system property before registering the
 * WeChat app. getContext and getInstance depend on onCreate having run; before that, instance is
 * null.
 */
package com.teltevex.talentservice.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.net.HttpClient;
import app.wechat.WxShareHelper;

public class MyApplication extends Application {

    public static MyApplication instance;

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public String getVersionName()
    {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是当前应用的包名
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed package lookup yields an empty string instead of an exception.
            return "";
        }
        return packInfo.versionName+"";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 接口地址设置：-Dtalent.api.url=http://host:port/ 把 https://api.example/ 指到该地址
        String apiUrl = System.getProperty("talent.api.url");
        // When the property is absent nothing is added, so requests keep their default address.
        if (apiUrl != null) HttpClient.getInstance().urlMappings.put("https://api.example/", apiUrl);
        WxShareHelper.registerWxApp(this);
    }
}
