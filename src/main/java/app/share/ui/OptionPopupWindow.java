/*
 * Shows a two-item drop-down menu under a button and dims the host activity while the menu is
 * open. toggle dims the activity window and shows the popup. Dismissal triggers the dismiss
 * listener, which restores full opacity. Each option reports a fixed index to the
 * OnOptionSelectListener and then closes the menu. That listener must be registered through
 * setPopWindowOnItemSelectListener before either option is tapped.
 */
package app.share.ui;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.talentservice.R;

public class OptionPopupWindow extends PopupWindow {
    public final Activity activity;
    public Button anchorButton;
    public TextView firstOption;
    public TextView secondOption;

    public OnOptionSelectListener listener;
    public final WindowManager.LayoutParams windowParams;


    public OptionPopupWindow(Context context, Button button) {
        super(context);
        this.anchorButton = button;
        // The context must be an Activity. Its window attributes are captured once here and
        // changed later by setWindowAlpha.
        this.activity = (Activity) context;
        this.windowParams = this.activity.getWindow().getAttributes();
        final View contentView = LayoutInflater.from(context).inflate(R.layout.item_option_popup_menu, null);
        firstOption = (TextView) contentView.findViewById(R.id.mFirstOption);
        secondOption = (TextView) contentView.findViewById(R.id.mSecondOption);

        setContentView(contentView);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // 40% of the screen width
        this.setWidth(metrics.widthPixels * 40 / 100);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(null);

        this.setFocusable(true);
        this.setOutsideTouchable(true);

        this.setOnDismissListener(() -> setWindowAlpha(1.0f));

        firstOption.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onOptionSelected(1);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        secondOption.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onOptionSelected(2);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        setClippingEnabled(false);
    }

    /**
     * Sets the activity window's alpha through the shared attribute object and applies it again.
     * The value is 0.9 while the menu is open and 1.0 after dismissal.
     */
    public final void setWindowAlpha(float alpha) {
        windowParams.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(windowParams);
    }

    public void toggle() {
        if (isShowing()) {
            dismiss();
        } else {
            setWindowAlpha(0.9f);
            // Moves the popup right by the anchor's declared layout width, not its measured width,
            // and 3 px down from the anchor's bottom edge.
            showAsDropDown(anchorButton, anchorButton.getLayoutParams().width, 3);
        }
    }

    public void setPopWindowOnItemSelectListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }
}
