package com.teltevex.talentservice.module.domestic.evaluate.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Draws its text through its own StaticLayout, centering each line, instead of the normal TextView
 * drawing.
 */
public class CenterTextView extends AppCompatTextView {
    public StaticLayout layout;
    public TextPaint textPaint;

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The layout wraps at getWidth(), so it is rebuilt on every size change. Text or color set
        // later is picked up when it is rebuilt before drawing.
        updateLayout();
    }

    public final void updateLayout() {
        this.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());

        layout = new StaticLayout(getText(), textPaint, getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
    }

    /**
     * super is not called, so only the StaticLayout is drawn. The layout is rebuilt before each
     * draw so current text and color are used.
     */
    @Override
    public void onDraw(Canvas canvas) {
        //设置这个view的内容文字排列居中
        updateLayout();
        layout.draw(canvas);
    }
}
