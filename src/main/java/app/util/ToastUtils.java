package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.teltevex.talentservice.application.MyApplication;

/**
 * Short toasts on the main thread. A call from another thread (for example a WebView's
 * JavaScript thread) is posted to the main thread. Empty messages show nothing.
 */
public class ToastUtils {

    public static void showShortToast(String msg) {
        showNewToast(null, msg);
    }

    public static void show(String msg) {
        showNewToast(null, msg);
    }

    /**
     * A null context uses the application context.
     */
    public static void showNewToast(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        final Context ctx = context != null ? context : MyApplication.getContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
