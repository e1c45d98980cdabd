/*
 * Drop-down menu of four text options, shown under an anchor button at 40 percent of the screen
 * width. Each option reports its fixed number, 1 to 4, to the registered OnOptionSelectListener
 * and then dismisses. While the menu is shown, the host activity's window alpha is set to 0.9, and
 * the dismiss listener restores it to 1.0 through the same shared window attributes.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltevex.talentservice.R;

public class SharePopupWindow extends PopupWindow {


    /**
     * The activity window's attribute object, read once here and changed in place by
     * setWindowAlpha before being written back.
     */
    private final WindowManager.LayoutParams windowParams;
    private final Activity activity;

    private TextView firstOption, secondOption, thirdOption, fourthOption;

    private OnOptionSelectListener itemSelectListener;

    private Button anchorButton;

    public SharePopupWindow(Context context, Button anchorBtn) {
        super(context);
        anchorButton = anchorBtn;
        // The context must be an Activity; any other Context fails this cast.
        activity = (Activity) context;
        windowParams = activity.getWindow().getAttributes();

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_clock, null);
        LinearLayout layoutContainer = (LinearLayout) contentView.findViewById(R.id.layout_container);

        firstOption = (TextView) contentView.findViewById(R.id.click_first_option);
        fourthOption = (TextView) contentView.findViewById(R.id.click_fourth_option);
        secondOption = (TextView) contentView.findViewById(R.id.click_second_option);
        thirdOption = (TextView) contentView.findViewById(R.id.click_third_option);

        this.setContentView(contentView);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // A 1080-pixel-wide display gives 1080 * 40 / 100 = 432 pixels; multiplying first stops
        // integer division from turning 40 / 100 into zero.
        this.setWidth(dm.widthPixels * 40 / 100);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setBackgroundDrawable(null);

        this.setFocusable(true);
        this.setOutsideTouchable(true);

        setOnDismissListener(() -> setWindowAlpha(1.0f));

        firstOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be registered through setPopWindowOnItemSelectListener before
                // any option is tapped, because it is called without a null check.
                itemSelectListener.onOptionSelected(1);
                dismiss();
            }
        });
        fourthOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemSelectListener.onOptionSelected(4);
                dismiss();
            }
        });
        secondOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemSelectListener.onOptionSelected(2);
                dismiss();
            }
        });

        thirdOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemSelectListener.onOptionSelected(3);
                dismiss();
            }
        });

        this.setClippingEnabled(false);
    }

    /**
     * Adds FLAG_DIM_BEHIND on every call, including the restore to 1.0, and nothing in this class
     * clears it.
     */
    private void setWindowAlpha(float v) {
        windowParams.alpha = v;

        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(windowParams);
    }

    /**
     * Toggles: while visible it only dismisses; otherwise it puts the title into the first option,
     * dims the activity and drops below the anchor, shifted right by the anchor's raw layout-param
     * width and down 3 pixels, so a WRAP_CONTENT anchor gives an offset of -2.
     */
    public void showWithText(String title) {
        if (isShowing()) {
            dismiss();
        } else {
            firstOption.setText(title);
            setWindowAlpha(0.9f);
            showAsDropDown(anchorButton, anchorButton.getLayoutParams().width, 3);
        }
    }

    public void setPopWindowOnItemSelectListener(OnOptionSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }
}
