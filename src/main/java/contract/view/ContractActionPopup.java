/*
 * Shows a two-option drop-down below a button and dims the host activity's window while open.
 * toggle opens or closes it. Picking an option passes 1 or 2 to the listener and dismisses the
 * popup. Every dismissal, including an outside tap, restores full window alpha through the dismiss
 * listener.
 */
package contract.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.share.ui.OnOptionSelectListener;
import com.teltevex.talentservice.R;

public class ContractActionPopup extends PopupWindow {

    public final Activity activity;
    public final WindowManager.LayoutParams windowParams;
    public Button anchor;
    public TextView firstOption, secondOption;
    public OnOptionSelectListener listener;


    public ContractActionPopup(Context context, Button button) {
        super(context);

        this.anchor = button;
        // The context must be an Activity because of this cast. The window attributes are read
        // once, and setWindowAlpha changes this same object before writing it back.
        this.activity = (Activity) context;
        this.windowParams = activity.getWindow().getAttributes();

        // Inflate the popup layout
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pop_menu_agreement, null);
        firstOption = view.findViewById(R.id.tv_first_option);
        secondOption = view.findViewById(R.id.tv_second_option);

        // Set the contentView, width, and height of the PopupWindow
        setContentView(view);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The popup is forty percent of the display width, so a 1080px-wide display gives 1080 *
        // 40 / 100 = 432px.
        setWidth(metrics.widthPixels * 40 / 100);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);


        // Set the PopupWindow background and focusable
        setBackgroundDrawable(null); // 不设置背景色
        setFocusable(true);
        setOutsideTouchable(true); // 点击外部消失
        setOnDismissListener((() -> setWindowAlpha(1f)));

        firstOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set through setPopWindowOnItemSelectListener before any
                // tap, because it is called without a null check.
                listener.onOptionSelected(1);
                dismiss();
            }
        });

        secondOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOptionSelected(2);
                dismiss();
            }
        });
        // With clipping off, the popup may be placed partly past the screen edges instead of being
        // moved inside them.
        setClippingEnabled(false);
    }

    /**
     * 设置窗口透明度
     *
     * @param alpha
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
            // The x offset is the anchor's layout width, which is a negative constant rather than
            // pixels if the button uses wrap_content or match_parent. The popup sits 3px below the
            // anchor.
            showAsDropDown(anchor, anchor.getLayoutParams().width, 3);
        }
    }

    public void setPopWindowOnItemSelectListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }
}
