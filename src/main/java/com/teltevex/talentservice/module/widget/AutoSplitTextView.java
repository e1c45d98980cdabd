/*
 * Inserts explicit line breaks into its own text so that long runs, such as English words or
 * numbers that normal wrapping keeps whole, break character by character at the content width.
 * onMeasure runs wrapText only under exact width and height specs, with a nonzero current size and
 * autoSplitEnabled set. It then writes the result back with setText before normal measurement.
 */
package com.teltevex.talentservice.module.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 英文 数字不会自动换行  用autoSplitEnabled 属性去修改
 */

public class AutoSplitTextView extends AppCompatTextView {

  public boolean autoSplitEnabled = true;

  public AutoSplitTextView(Context context) {
    super(context);
  }

  public AutoSplitTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public final String wrapText(TextView view) {
    String text = view.getText().toString();
    Paint paint = view.getPaint();

    // The available width excludes horizontal padding, so wrapping matches the drawable text area.
    float width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();

    // Carriage returns are stripped, and each line is measured as a whole. Lines that fit are
    // copied unchanged.
    String[] paragraphs = text.replaceAll("\r", "").split("\n");
    StringBuilder sb = new StringBuilder();
    for (String p : paragraphs) {
      float finWidth = 0;
      final float size = paint.measureText(p);
      if (size <= width) {
        sb.append(p);
      } else {
        // For example, with width 100 and characters 40 wide, 40 and 80 fit and the third reaches
        // 120. A newline is added, i steps back and that character starts the next line.
        for (int i = 0; i != p.length(); ++i) {
          final char c = p.charAt(i);
          final String cs = String.valueOf(c);

          final float charWidth = paint.measureText(cs);
          finWidth += charWidth;
          // A character wider than the content width still takes a line of its own.
          if (finWidth <= width || finWidth == charWidth) {
            sb.append(c);
          } else {
            sb.append("\n");
            --i;
            finWidth = 0;
          }
        }
      }
      // Each paragraph gets a newline, and the final one is removed unless the source text itself
      // ended with one.
      sb.append("\n");
    }
    if (!text.endsWith("\n")) {
      sb.deleteCharAt(sb.length() - 1);
    }
    return sb.toString();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && this.getWidth() > 0 && this.getHeight() > 0) {
      if (autoSplitEnabled) {
        final String wrapped = wrapText(this);
        // An empty result leaves the current text untouched.
        if (!TextUtils.isEmpty(wrapped)) {
          this.setText(wrapped);
        }
      }
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void setAutoSplitEnabled(boolean enabled) {
    autoSplitEnabled = enabled;
  }
}
