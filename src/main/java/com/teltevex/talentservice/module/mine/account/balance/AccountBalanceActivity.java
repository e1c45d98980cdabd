/*
 * Shows a fixed account-balance layout: initData only sets a white status bar and a header title,
 * and the screen makes no requests. It uses the generic BasePresenter and has no data or click
 * handling of its own.
 */
package com.teltevex.talentservice.module.mine.account.balance;

import android.content.Intent;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.base.BaseMVPActivity;

import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

import app.util.ui.ActivityUtils;

public class AccountBalanceActivity extends BaseMVPActivity<BasePresenter> implements BaseView {

    @Override
    public void initData(Intent savedInstanceState) {
        //透明状态栏及底部栏
        ActivityUtils.setStatusBar(this, false, true,R.color.color_white);
        setHeaderTitle("\u8d26\u6237\u4f59\u989d", true);
    }
    @Override
    public Object getContentLayout() {
        return R.layout.activity_account_balance;
    }

    @Override
    public BasePresenter createPresenter() {
        // A plain BasePresenter is enough because nothing in this activity calls the presenter.
        return new BasePresenter(this);
    }




}
