/*
 * Base activity that builds its presenter through createPresenter, attaches itself as the view
 * before the superclass onCreate runs, and detaches it before the superclass onDestroy. It also
 * holds text at the default font scale: getResources resets the resource configuration whenever
 * fontScale is not 1, and onConfigurationChanged triggers that same reset. For analytics it
 * reports a page title, taken from the title view or else from pageTitle.
 */
package com.teltevex.talentservice.module.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.ui.base2.MvpView;
import app.ui.base2.Presenter;

import org.json.JSONException;
import org.json.JSONObject;

import uniform.custom.activity.BaseAppCompatActivity;

public abstract class BaseMVPActivity<T extends Presenter> extends BaseAppCompatActivity implements MvpView, ScreenAutoTracker {
    public T presenter;

    abstract public T createPresenter();//实例化presenter



    public String pageTitle;

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();

        // This is an exact float comparison, so any scale other than 1 (for example 1.15 from a
        // larger system font) triggers the reset. setToDefaults resets every field of the new
        // configuration, not only fontScale.
        if (res.getConfiguration().fontScale != 1)//非默认值
        {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called here only for its side effect of resetting the scale; its return
        // value is dropped.
        if (newConfig.fontScale != 1)//非默认值
            getResources();

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // createPresenter may return null. In that case no view is attached, and onDestroy skips
        // detaching as well.
        presenter = createPresenter();//创建presenter
        if (presenter != null) {
            presenter.attachView(this);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public String getPageTitle() {
        return pageTitle;
    }

    @Override
    public String getScreenUrl() {
        // A null URL is returned, so only the properties from getTrackProperties describe this
        // screen.
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        // Text shown in titleTextView wins. pageTitle is used only when that text is empty, and it
        // may itself be null.
        properties.put("$title", TextUtils.isEmpty(titleTextView.getText().toString()) ? getPageTitle() : titleTextView.getText().toString());
        return properties;
    }
}
