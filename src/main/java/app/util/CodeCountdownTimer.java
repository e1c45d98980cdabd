package app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a send-code button: disabled with "Ns后重新获取" while it runs, enabled again with
 * "获取验证码" when it ends.
 */
public class CodeCountdownTimer extends CountDownTimer {

    public final TextView textView;

    public CodeCountdownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("获取验证码");
    }
}
