/*
 * Custom view that draws a download progress bar. A rounded track is split at the current
 * percentage into a coloured left part and a grey right part, with a two-circle knob at the split
 * and a bold percentage label above the knob. setProgress stores the value and requests a redraw.
 * onDraw then recomputes all geometry from the measured size, so no layout state survives between
 * frames.
 */
package com.teltevex.versioncomponent.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.teltevex.versioncomponent.R;

/**
 * description :下载进度
 */
public class NumberProgressBar extends View {
    public Context context;
    // 总宽度
    public int trackWidth;

    //右侧进度条的颜色
    public int unreachedColor = 0Xffe5e5e5;
    //左侧进度条
    public Paint reachedBarPaint = new Paint();
    //右侧进度条
    public Paint unreachedBarPaint = new Paint();
    //进度位置的外圈圆点
    public Paint reachedCirclePaint = new Paint();
    //进度位置的内部白色圆点
    public Paint rightCirclePaint = new Paint();

    // 进度条内普通文字的画笔
    public Paint textPaint = new Paint();
    //圆点半径
    public int smallRadius;
    public int largeRadius;
    //进度条圆角半径
    public float barRadius;
    public int padding;

    public int textWidth;
    public float textHeight;
    //进度
    public int progress;
    public int baseline;
    // 外部矩形，大圆
    public RectF leftCircleBounds;
    // 内部矩形，小圆
    public RectF rightCircleBounds;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Radii and padding are converted from dp once here, so they follow screen density but not
        // later configuration changes.
        smallRadius = dpToPx(context, 4);
        largeRadius = dpToPx(context, 8);
        // dpToPx returns an int, so the halving is integer division: at density 1.5, 10dp gives
        // 15px and a bar radius of 7.0.
        barRadius = dpToPx(context, 10) / 2;
        padding = dpToPx(context, 6);
        initPaints();
    }

    public static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 1dp at density 2.625 gives
        // 3.125, which becomes 3.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, float spValue) {
        // Unlike dpToPx, this truncates without rounding.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Reads colours and sizes through context, so it can only run after the constructor has
     * assigned that field.
     */
    public final void initPaints() {
        //右侧进度条
        unreachedBarPaint.setColor(unreachedColor);
        unreachedBarPaint.setStrokeWidth(dpToPx(context, 1));
        unreachedBarPaint.setDither(true);
        unreachedBarPaint.setAntiAlias(true);
        unreachedBarPaint.setStyle(Paint.Style.FILL);

        //左侧进度条
        reachedBarPaint.setColor(context.getResources().getColor(R.color.title_color));
        reachedBarPaint.setStrokeWidth(dpToPx(context, 1));
        reachedBarPaint.setAntiAlias(true);
        reachedBarPaint.setDither(true);
        reachedBarPaint.setStyle(Paint.Style.FILL);

        //内部白色圆点
        rightCirclePaint.setColor(0xffffffff);
        rightCirclePaint.setAntiAlias(true);
        rightCirclePaint.setStyle(Paint.Style.FILL);

        //外圈圆点
        reachedCirclePaint.setColor(context.getResources().getColor(R.color.title_color));
        reachedCirclePaint.setAntiAlias(true);
        reachedCirclePaint.setStyle(Paint.Style.FILL);

        // 文本画笔
        int textSize = spToPx(context, 11);
        textPaint.setColor(context.getResources().getColor(R.color.title_color));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Progress is used as given; 0 and 100 map to the two ends of the track.
        float p = (progress / 100.0f);
        int totalHeight = getMeasuredHeight();
        int totalWidth = getMeasuredWidth();
        // Two paddings are reserved on each side so the knob and label can extend past the track
        // ends: a width of 600 with padding 9 leaves 564.
        trackWidth = totalWidth - 4 * padding;
        // 进度条
        baseline = totalHeight - largeRadius;
        // For progress 50, trackWidth 564 and padding 9, the knob centre is 282 + 18 = 300.
        float centerX = trackWidth * p + 2 * padding;
        String text = progress + "%";
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        textWidth = rect.width();
        textHeight = rect.height();

        // The halvings of the radii are integer divisions. With height 60, radii 6 and 12, padding
        // 9 and text height 12, this gives 48 - 3 - 6 - 18 + 6 = 27, above the knob, where
        // drawText treats y as the text baseline.
        float textY = baseline - smallRadius / 2 - largeRadius / 2 - 2 * padding + textHeight / 2;
        canvas.drawText(text, centerX - textWidth / 2, textY, textPaint);

        // 左侧进度条
        RectF leftRect = new RectF(2 * padding, baseline - barRadius, centerX, baseline + barRadius);
        canvas.drawRoundRect(leftRect, barRadius, barRadius, reachedBarPaint);
        // 右侧进度条
        RectF rightRect = new RectF(centerX, baseline - barRadius, trackWidth + 2 * padding, baseline + barRadius);
        canvas.drawRoundRect(rightRect, barRadius, barRadius, unreachedBarPaint);
        // 外圈圆形
        leftCircleBounds = new RectF(centerX - largeRadius, baseline - largeRadius, centerX + largeRadius, baseline + largeRadius);
        // 内部圆形
        rightCircleBounds = new RectF(centerX - smallRadius, baseline - smallRadius, centerX + smallRadius, baseline + smallRadius);

        // A full 360-degree arc with the centre included fills a disc. The white inner disc must
        // be drawn after the outer one to stay visible.
        canvas.drawArc(leftCircleBounds, 0, 360, true, reachedCirclePaint);
        canvas.drawArc(rightCircleBounds, 0, 360, true, rightCirclePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size comes entirely from the default View measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setProgress(int i) {
        this.progress = i;
        // invalidate only schedules onDraw and must be called on the UI thread.
        invalidate();
    }
}
