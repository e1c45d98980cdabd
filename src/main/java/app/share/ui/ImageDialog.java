/*
 * Shows a full-width, bottom-anchored dialog that holds a title and one loaded image. The
 * constructor inflates the layout and wires the close control once. showTitleAndImage then fills
 * the title and image and toggles the dialog. Back key and outside touch are both disabled, so the
 * dialog closes only through the close control or a second showTitleAndImage call.
 */
package app.share.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import image.loader.ImageLoader;

import com.teltevex.talentservice.R;

public class ImageDialog extends Dialog {
    public Context context;
    public View rootView;
    public TextView titleView;
    public ImageView closeButton;

    public ImageView imageView;

    public ImageDialog(Context context) {
        super(context, R.style.DialogStyle);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_show_image, null);

        titleView = rootView.findViewById(R.id.mTitleView);
        closeButton = rootView.findViewById(R.id.mShareImage);
        imageView = rootView.findViewById(R.id.mImageView);

        setContentView(rootView);
        // The view was inflated without a parent, so it has layout params only after
        // setContentView adds it to the window. Stretching the width to the screen's pixel width
        // makes the sheet span edge to edge.
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        rootView.setLayoutParams(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.ActionSheetDialogAnimation);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void showTitleAndImage(String title, String imagePath) {
        titleView.setText(title);
        ImageLoader.getInstance().loadUrlWithCache(context, imagePath, imageView, 8);
        // The title and image are set before this check, so a call on a showing dialog updates its
        // content and then closes it rather than refreshing it.
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }
}
