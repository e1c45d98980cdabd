/*
 * Shows the user's remote-interview room and lets them create or enter it through a WeChat mini
 * program, or close it. On each resume the presenter is asked for the room info, and it answers
 * through showInterviewInfo or onInfoFailed. Those callbacks switch the screen between the room
 * panel and the no-room state. The last answer is kept in interViewInfo, which both the click
 * handler and the end-room confirm read; a successful disband clears it.
 */
package com.teltevex.talentservice.module.interview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.InterViewInfoBean;
import com.teltevex.talentservice.module.base.BaseMVPActivity;

import app.data.AppPreferences;
import app.interview.contract.InterviewView;
import app.interview.presenter.InterviewPresenter;
import app.wechat.WxShareHelper;
import app.net.request.ApiRequest;
import app.util.DialogUtils;
import app.util.ui.ActivityUtils;

/**
 * 远程面试
 */
@SuppressLint("NonConstantResourceId")
public class RemoteInterviewActivity extends BaseMVPActivity<InterviewPresenter> implements InterviewView {

    @BindView(R.id.tv_end_interview)
    public TextView tvEndInterview;
    @BindView(R.id.tv_no_room)
    public TextView tvNoRoom;

    @BindView(R.id.tv_room_number)
    public TextView tvRoomNumber;
    @BindView(R.id.ll_room_number)
    public LinearLayoutCompat llRoomNumber;

    @BindView(R.id.ll_room_layout)
    public LinearLayoutCompat llRoomLayout;
    @BindView(R.id.tv_room_peopel_number)
    public TextView tvRoomPeopelNumber;
    @BindView(R.id.ll_room_peopel_number)
    public LinearLayoutCompat llRoomPeopelNumber;

    @BindView(R.id.tv_credit_houser)
    public TextView tvCreditHouser;
    /**
     * Latest room info from the presenter; null until the first answer and reset to null after a
     * disband succeeds. A bean whose id is 0 counts as no room.
     */
    public InterViewInfoBean interViewInfo;
    /**
     * WeChat API handle created in initData and passed to every mini-program launch in onClick.
     */
    public IWXAPI wxApi;

    /**
     * Starts this screen with a plain intent carrying no extras; all room data comes from the
     * presenter on resume.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RemoteInterviewActivity.class);
        context.startActivity(intent);
    }

    @Override
    public InterviewPresenter createPresenter() {
        return new InterviewPresenter(this);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_remote_interview;
    }

    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBar(this, false, true, R.color.white);
        setHeaderTitle("远程面试", true);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    }

    @OnClick({R.id.tv_credit_houser, R.id.tv_end_interview})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_credit_houser:
                // The path carries the current actor, token, organ, channel, branch and stored
                // phone as query parameters, and telnet=1 is always appended.
                String path = "pages/alone/loginCreat/index?actor=" + ApiRequest.getActor() + "&token=" + ApiRequest.getToken() + "&organ=" + ApiRequest.getOrgan() + "&channel=" + ApiRequest.getOrganChannel() + "&branch=" + ApiRequest.getOrganBranch() + "&telnet=1&phone=" + AppPreferences.getInstance().getString("user_phone");
                // An existing room (non-null info with a non-zero id) adds its roomId so the mini
                // program opens that room; otherwise the same path goes without roomId.
                if (interViewInfo != null && interViewInfo.getId() != 0) {
                    LogUtil.e("显示已经创建房间 roomId=" + interViewInfo.getRoomId());
                    WxShareHelper.launchMiniProgram(wxApi, "YOUR_MINI_PROGRAM_ID", path + "&roomId=" + interViewInfo.getRoomId(), 2);
                } else {
                    LogUtil.e("显示为创建房间");
                    WxShareHelper.launchMiniProgram(wxApi, "YOUR_MINI_PROGRAM_ID", path, 2);
                }
                break;
            case R.id.tv_end_interview:
                // The room is disbanded only after the user confirms, and the result comes back
                // through onDisbandSuccess or onDisbandFailed.
                DialogUtils.showConfirmDialog(RemoteInterviewActivity.this, "提示", "结束后，将关闭房间；当前房间号将会失效，房间内的人将会被退出，是否结束？", "确认", true, new DialogUtils.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // If no room info has loaded yet, confirming does nothing.
                        if (interViewInfo != null) {
                            presenter.disbandRoom(interViewInfo.getRoomId());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            default:
                break;
        }
        // Reports the click to the Sensors analytics SDK after it has been handled, for both bound
        // views.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Shared no-room layout: it hides the room panel and end button and relabels the main button
     * to create a room. It is used for empty info, a load failure and a finished disband.
     */
    public final void showNoRoomState() {
        tvNoRoom.setVisibility(View.VISIBLE);
        llRoomLayout.setVisibility(View.GONE);
        tvEndInterview.setVisibility(View.GONE);
        tvCreditHouser.setText("创建面试房间");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the room state and head count when the user comes
        // back from the mini program.
        presenter.loadInterviewInfo();
    }

    @Override
    public void showInterviewInfo(InterViewInfoBean interViewInfo) {
        this.interViewInfo = interViewInfo;
        // Uses the same existence test as onClick. For example, curNum 2 and totalNum 5 are shown
        // as "2 / 5".
        if (interViewInfo != null && interViewInfo.getId() != 0) {
            tvNoRoom.setVisibility(View.GONE);
            llRoomLayout.setVisibility(View.VISIBLE);
            tvEndInterview.setVisibility(View.VISIBLE);
            tvRoomNumber.setText(interViewInfo.getRoomId());
            tvRoomPeopelNumber.setText(interViewInfo.getCurNum() + " / " + interViewInfo.getTotalNum());
            tvCreditHouser.setText("进入房间");
        } else {
            showNoRoomState();
        }
    }

    @Override
    public void onDisbandSuccess() {
        interViewInfo = null;
        showNoRoomState();
    }

    @Override
    public void onDisbandFailed() {
        // After a failed disband the room may still exist, so the info is reloaded instead of
        // being cleared.
        presenter.loadInterviewInfo();
    }

    @Override
    public void onInfoFailed() {
        // A load failure is shown as no room, so the button then offers to create one.
        showNoRoomState();
    }
}
