/*
 * Builds and shows the update prompt from a VersionBean: memo text, a version label, and a cancel
 * button shown only when isForce is 0. Each button click forwards to sureListener or
 * cancelListener and then reports the click to the SensorsData tracker. The caller sets the
 * listeners after createDialog returns, and they must be set before either button is tapped. The
 * dialog is not cancelable, so closing it is left to the listeners.
 */
package app.update.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.versioncomponent.R;
import com.teltevex.versioncomponent.bean.VersionBean;

/**
 * 版本更新对话框
 */
public class UpdateDialog {
    /**
     * The dialog built by the latest createDialog call.
     */
    public Dialog dialog;

    /**
     * Null until setOnSureUpdateListener is called; the click handlers call these listeners
     * directly.
     */
    public SureUpdateListener sureListener;
    public CancelUpdateListener cancelListener;

    public Dialog createDialog(Context context, final VersionBean versionBean) {
        dialog = new Dialog(context, R.style.progress_dialog);
        // Back presses do not close the prompt, so the user must answer through a button.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.version_update_layout);


        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);//对话框透明
        window.setWindowAnimations(R.style.dialogPopupWindowAnim);//Dialog动画
        TextView updateVersion = (TextView) dialog.findViewById(R.id.update_version);
        TextView updateInfo = (TextView) dialog.findViewById(R.id.update_info);
        Button cancleUpdate = (Button) dialog.findViewById(R.id.cancle_update);
        Button sureUpdate = (Button) dialog.findViewById(R.id.sure_update);

        TextView centerView = (TextView) dialog.findViewById(R.id.centerView);

        updateInfo.setText(versionBean.getMemo());// 更新信息
        updateVersion.setText("最新版本号:"+"    "+versionBean.getOuterVersion());

        // 不是强制更新
        if (versionBean.getIsForce() == 0)
        {
            // With isForce 0, both centerView and the cancel button are visible. Any other value
            // hides both, leaving confirm as the only choice.
            centerView.setVisibility(View.VISIBLE);
            cancleUpdate.setVisibility(View.VISIBLE);
        }
        else
        {
            centerView.setVisibility(View.GONE);
            cancleUpdate.setVisibility(View.GONE);
        }

        cancleUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                cancelListener.onCancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        sureUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                sureListener.onSure();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // createDialog shows the dialog itself, so callers receive one that is already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }

        return dialog;
    }

    public void setOnCancleUpdateListener(CancelUpdateListener listener) {

        cancelListener = listener;
    }

    public void setOnSureUpdateListener(SureUpdateListener listener) {

        sureListener = listener;
    }

    public interface SureUpdateListener {
        void onSure();
    }

    public interface CancelUpdateListener {
        void onCancel();
    }

}
