/*
 * Receives WeChat SDK callbacks for this app. Both onCreate and onNewIntent build an IWXAPI and
 * pass the activity's intent to handleIntent, which calls back onReq or onResp on this activity;
 * each of those ends by finishing it. Responses to subscribe, mini program and business view
 * requests are shown as toasts. Login responses become a WXLoginCode event posted on the default
 * EventBus.
 */
package com.teltevex.talentservice.module.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.facebook.stetho.common.LogUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teltevex.talentservice.bean.event.WXLoginCode;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 微信授权登录回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i("================onCreate=============");
        // The true argument asks the SDK to check the calling app's signature.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        // An exception from handleIntent is only printed. No callback then runs, so finish is not
        // reached on this path.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent; unlike in onCreate, a failure in
        // handleIntent here is not caught.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        LogUtil.i("=====================onReq=====================" + req.getType());
        // Only the show-message request has a branch, and its handler is empty, so every request
        // type simply ends in finish.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                onShowMessageFromWx();
                break;
        }

        finish();
    }

    public final void onShowMessageFromWx() {

    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp response) {
        LogUtil.i("=====================onResp=====================");
        LogUtil.i("resp===============" + response.toString());
        int errorCode = response.errCode;
        //订阅消息回调
        if (response.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
            SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) response;
            String text = String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s",
                    subscribeMsgResp.openId, subscribeMsgResp.templateID, subscribeMsgResp.scene, subscribeMsgResp.action, subscribeMsgResp.reserved);
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }
        //小程序回调
        if (response.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) response;
            String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s",
                    launchMiniProgramResp.openId, launchMiniProgramResp.extMsg, launchMiniProgramResp.errStr);
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }
        //web方法
        if (response.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
            WXOpenBusinessView.Resp launchMiniProgramResp = (WXOpenBusinessView.Resp) response;
            String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s",
                    launchMiniProgramResp.openId, launchMiniProgramResp.extMsg, launchMiniProgramResp.errStr, launchMiniProgramResp.businessType);
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }
        if (response.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW) {
            WXOpenBusinessWebview.Resp launchMiniProgramResp = (WXOpenBusinessWebview.Resp) response;
            String text = String.format("businessType=%d\nresultInfo=%s\nret=%d",
                    launchMiniProgramResp.businessType, launchMiniProgramResp.resultInfo, launchMiniProgramResp.errCode);
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }

        //微信登录回调
        if (response.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            String code = ((SendAuth.Resp) response).code;
            // Logs only whether a code arrived, not the code itself.
            LogUtil.i("code==========" + (TextUtils.isEmpty(code) ? "empty" : "received"));
            if (!TextUtils.isEmpty(code)) {
                WXLoginCode wxLoginCode = new WXLoginCode();
                wxLoginCode.setCode(code);
                EventBus.getDefault().post(wxLoginCode);
            } else {
                WXLoginCode wxLoginCode = new WXLoginCode();
                wxLoginCode.setCode(null);
                EventBus.getDefault().post(wxLoginCode);
            }

        }
        // Finishes after any response type, including ones that match no branch above.
        finish();
    }
}
