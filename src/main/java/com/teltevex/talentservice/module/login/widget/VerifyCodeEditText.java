/*
 * EditText that keeps the cursor pinned to the end of its text and swallows touch-downs that come
 * too soon after the previous one.
 */
package com.teltevex.talentservice.module.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class VerifyCodeEditText extends AppCompatEditText {
    public long lastTouchTime = 0;

    public VerifyCodeEditText(Context context) {
        super(context);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        // The framework records the new selection first, then it is moved back to the end, so a
        // tap inside the text still leaves the cursor last.
        super.onSelectionChanged(selStart, selEnd);

        int len = this.getText().length();
        this.setSelection(len);//让光标始终在最后显示
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // The time is updated even for a swallowed tap, so after a first tap, taps 300 ms and
            // then 400 ms later are both swallowed.
            if (currentTime - lastTouchTime < 500) {
                lastTouchTime = currentTime;
                return true;//控制点击间隔
            }
            lastTouchTime = currentTime;
        }
        return super.onTouchEvent(event);
    }
}
