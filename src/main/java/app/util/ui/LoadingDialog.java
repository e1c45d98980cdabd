/*
 * Tracks a single loading dialog in a static field shared by all callers. show builds and displays
 * a new dialog only when none is showing, and that dialog cannot be closed by an outside touch.
 * dismiss closes a showing dialog and clears the field. show2 and showLoading delegate to show,
 * and dismissLoading delegates to dismiss.
 */
package app.util.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import uniform.custom.R;

/**
 * 加载动画dialog
 */
@SuppressLint("InflateParams")
public class LoadingDialog {

    public static Dialog dialog;

    public static void show (Context context) {
        if (dialog == null || !dialog.isShowing()) {
            dismiss();
            // The context must be an Activity, or the cast throws ClassCastException; a null or
            // finishing activity gets no dialog.
            if (context != null && !((Activity) context).isFinishing()) {
                View progressView = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null);
                dialog = new Dialog(context, R.style.loading_dialog);
                dialog.show();
                // -2 is WRAP_CONTENT, so the progress view keeps its own size in both directions.
                dialog.setContentView(progressView, new LinearLayout.LayoutParams(-2, -2));
                disableOutsideCancel();
            }
        }
    }

    public static void show2(Context context) {
        show(context);
    }

    public static void showLoading(Context context) {
        show(context);
    }

    public static void dismissLoading() {
        dismiss();
    }

    public static void dismiss (){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
            // Cleared only when a showing dialog is dismissed; a dialog closed another way stays
            // referenced until show replaces it.
            dialog = null;
        }
    }

    public static void disableOutsideCancel() {
        // Expects dialog to be non-null; show calls it only right after creating one.
        dialog.setCanceledOnTouchOutside(false);
    }
}
