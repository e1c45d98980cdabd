/*
 * Shows a two-option dropdown anchored to a button and dims the host activity's window while it is
 * open. A tap on either option reports a code to the registered OnOptionSelectListener and then
 * dismisses. Dismissal restores full window alpha through the dismiss listener. The listener must
 * be set with setPopWindowOnItemSelectListener before an option is tapped, because the click
 * handlers call it without a null check.
 */
package app.contract;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.talentservice.R;

import app.share.ui.OnOptionSelectListener;

public class ContractSelectPopup extends PopupWindow {
    public final Activity activity;
    public final WindowManager.LayoutParams windowParams;
    public TextView optionFirstView, optionSecondView;
    public Button anchorButton;
    public OnOptionSelectListener itemSelectListener;

    public ContractSelectPopup(final Context context, Button button) {
        super(context);
        this.anchorButton = button;
        // The context must be an Activity, or this cast throws ClassCastException. Its window
        // attributes object is kept for later alpha changes.
        activity = (Activity) context;
        windowParams = activity.getWindow().getAttributes();
        final View root = LayoutInflater.from(context).inflate(R.layout.contract_more_select_layout, null);
        optionFirstView = (TextView) root.findViewById(R.id.contract_detail_update);
        optionSecondView = (TextView) root.findViewById(R.id.contract_detail_preview);

        this.setContentView(root);
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Width is 40% of the display width; for example, 1080 px gives 432 px. Multiplying before
        // dividing keeps the integer math from truncating the fraction to zero.
        this.setWidth((outMetrics.widthPixels * 40 / 100));
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(null);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Restoring alpha here covers every way the popup closes, including option taps and
        // outside touches.
        this.setOnDismissListener(() -> setBackgroundAlpha(1f));
        optionFirstView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The view bound to contract_detail_update reports 2 and the one bound to
                // contract_detail_preview reports 1, so listeners must branch on these codes.
                itemSelectListener.onOptionSelected(2);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        optionSecondView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                itemSelectListener.onOptionSelected(1);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        setClippingEnabled(false);
    }

    public void setFirstOptionVisible(boolean visible) {
        this.optionFirstView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Sets the activity window's alpha while the popup is shown or dismissed
    public final void setBackgroundAlpha(float bgAlpha) {
        windowParams.alpha = bgAlpha;
        // FLAG_DIM_BEHIND is added on every call, including the restore to 1f; only the alpha
        // value differs between show and dismiss.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(windowParams);
    }

    public void toggle() {
        if (!isShowing()) {
            setBackgroundAlpha(0.9f);
            // The x offset is the anchor's layout width and the y offset is 3 px. If that width is
            // WRAP_CONTENT or MATCH_PARENT, the offset is the constant's negative value, -2 or -1.
            this.showAsDropDown(anchorButton, anchorButton.getLayoutParams().width, 3);
        } else {
            dismiss();
        }
    }


    public void toggleHidingFirstOption() {
        if (!isShowing()) {
            // The first option is hidden before showing, and it stays hidden on later toggle()
            // calls until setFirstOptionVisible(true) is called.
            optionFirstView.setVisibility(View.GONE);
            setBackgroundAlpha(0.9f);
            this.showAsDropDown(anchorButton, anchorButton.getLayoutParams().width, 3);
        } else {
            dismiss();
        }
    }

    public void setPopWindowOnItemSelectListener(OnOptionSelectListener listener) {
        this.itemSelectListener = listener;
    }

}
