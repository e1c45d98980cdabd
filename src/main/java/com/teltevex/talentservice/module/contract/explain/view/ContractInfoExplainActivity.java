/*
 * Shows a static contract-information explanation screen. getContentLayout supplies its layout,
 * initData only sets up the immersive status bar, and the back control is the only handled click,
 * which closes the screen.
 */
package com.teltevex.talentservice.module.contract.explain.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import app.profile.presenter.ProfilePresenter;
import app.profile.view.ProfileView;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.base.BaseMVPActivity;

@SuppressLint("NonConstantResourceId")
public class ContractInfoExplainActivity extends BaseMVPActivity<ProfilePresenter> implements ProfileView {


    /**
     * Uses an explicit intent with no extras, so nothing is read back from the intent in initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ContractInfoExplainActivity.class);
        context.startActivity(intent);
    }


    @Override
    public ProfilePresenter createPresenter() {
        return new ProfilePresenter(this);
    }

    @OnClick({R.id.iv_back})
    public void onButtonClick(View view) {
        // The switch has one case because iv_back is the only id bound to this handler in the view
        // binding.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_contract_info_explain;

    }


    @Override
    public void initData(Intent intent) {
        initImmersionBarWithMode(this, false);

    }
}
