/*
 * Shows an enterprise verification entry screen that forwards to BasePhotoWebviewActivity. start
 * packs a web URL, a title, a contract id, a contract uuid and an authentication source into the
 * intent. initData copies the last three into fields, while the URL is read from the intent again
 * at each launch. On Android M and later, tapping rl_select first needs both camera and
 * storage-read permission, which are requested together under code 100. onRequestPermissionsResult
 * launches the web screen only when every requested permission was granted, and otherwise shows a
 * toast.
 */
package com.teltevex.talentservice.module.contract.explain.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.contract.webview.BasePhotoWebviewActivity;

import app.profile.presenter.SettingsPresenter;
import app.profile.view.SettingsView;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class EnterpriseAuthenticationActivity extends BaseMVPActivity<SettingsPresenter> implements SettingsView {

    /**
     * Filled by initData from the intent extras and passed unchanged to BasePhotoWebviewActivity.
     * A missing extra leaves its field null.
     */
    public String contractId;
    public String contractUuid;
    public String authenticationSource;

    /**
     * Any argument may be null, in which case getStringExtra later returns null for that key.
     */
    public static void start(Context context, String weburl , String webTitle, String contract_id, String contract_uuid, String authentication_source ) {
        Intent intent = new Intent();
        intent.putExtra("webUrl", weburl);
        intent.putExtra("webUTitle", webTitle);
        intent.putExtra("contract_id", contract_id);
        intent.putExtra("contract_uuid", contract_uuid);
        intent.putExtra("authentication_source", authentication_source);
        intent.setClass(context, EnterpriseAuthenticationActivity.class);
        context.startActivity(intent);
    }


    @Override
    public SettingsPresenter createPresenter() {
        return new SettingsPresenter(this);
    }

    @OnClick({R.id.iv_back,R.id.rl_select})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_select:
                // Below Android M, permissions are granted at install time, so the web screen
                // starts straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Both permissions must already be granted. If either one is missing, both are
                    // requested again, and the answer arrives in onRequestPermissionsResult with
                    // code 100.
                    if (ContextCompat.checkSelfPermission(EnterpriseAuthenticationActivity.this,
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&

                            ContextCompat.checkSelfPermission(EnterpriseAuthenticationActivity.this,
                                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // The title passed on is a fixed string; the webUTitle extra is not used.
                        BasePhotoWebviewActivity.start(this,  getIntent().getStringExtra("webUrl") ,  "企业实名认证" ,contractId  ,contractUuid  , authenticationSource );
                    } else {
                        requestPermissions(new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                        }, 100);
                    }
                }else {
                    BasePhotoWebviewActivity.start(this,  getIntent().getStringExtra("webUrl") ,  "企业实名认证" ,contractId  ,contractUuid  , authenticationSource );
                }
                break;
        }
    }


    @Override
    public Object getContentLayout() {
        return R.layout.activity_enterprise_authentication;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array, as happens when the request dialog is interrupted, does
        // nothing, so the user has to tap again.
        if (requestCode == 100 && grantResults.length > 0) {
            List<String> mPermissionList = new ArrayList<>();
            // Collects every denied permission. For example, camera granted and storage denied
            // leaves one entry, which leads to the toast.
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                String permission = permissions[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permission);
                }
            }
            if (mPermissionList.isEmpty()) {
                BasePhotoWebviewActivity.start(this,  getIntent().getStringExtra("webUrl") ,  "企业实名认证" ,contractId  ,contractUuid  , authenticationSource );
            } else {
                ToastUtils.showShortToast("请前往权限管理开启相机和相册相关权限");
            }
        }
        // Called for every request code, so the superclass handling still runs.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void initData(Intent intent) {
        initImmersionBarWithMode(this, false);
        contractId = getIntent().getStringExtra("contract_id");
        contractUuid = getIntent().getStringExtra("contract_uuid");
        authenticationSource = getIntent().getStringExtra("authentication_source");



    }
}
