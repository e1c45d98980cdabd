/*
 * Error panel shown by the base activity when offline. It inflates a layout with a title bar, a
 * back icon, a retry button and a link to the network settings screen. The host wires the retry
 * button through getRetryBtn, while the back icon and the link act on the hosting activity
 * directly.
 */
package uniform.custom.widget.autoviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import uniform.custom.R;
import uniform.custom.activity.CheckNetSetActivity;

public class CustomNetErrorView extends RelativeLayout {
    public View rootView;
    public RelativeLayout titleLayout;
    public ImageView leftIcon;
    public Button retryButton;
    public TextView checkNetSetText;

    public CustomNetErrorView(Context context) {
        super(context);
        initView(context);
    }

    public CustomNetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomNetErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * This class attaches no listener to the button; the host supplies one.
     */
    public Button getRetryBtn() {
        return retryButton;
    }

    public final void initView(final Context context) {
        // Attached to this view, so the returned rootView is this view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.custom_common_net_error, this, true);
        titleLayout = rootView.findViewById(R.id.net_error_title_rl);
        leftIcon = rootView.findViewById(R.id.net_error_iv_left);
        retryButton = rootView.findViewById(R.id.retry_btn);
        checkNetSetText = rootView.findViewById(R.id.check_net_set_tv);

        // The context is cast to Activity here and in the link handler, so this view must be
        // created with an activity context.
        leftIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)context).finish();
            }
        });
        checkNetSetText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CheckNetSetActivity.class);
                ((Activity)context).startActivity(intent);
            }
        });
    }

    /**
     * Shows or hides only the title bar layout; the rest of the panel is unchanged.
     */
    public void setNetHeaderVisibility(int visibility) {
        titleLayout.setVisibility(visibility);
    }
}
