/*
 * Draws an image cut to a shape that a subclass supplies. onDraw paints the drawable into an
 * offscreen layer, then draws the createMask bitmap over it with DST_IN, so only the pixels where
 * the mask is opaque are kept. The mask and paint are built lazily and reused. Any exception
 * restores the canvas and logs the error.
 */
package com.teltevex.talentservice.module.domestic.evaluate.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class CircleImageView extends AppCompatImageView
{
  /**
   * DST_IN keeps the existing layer pixels scaled by the mask's alpha and discards the mask's
   * colour.
   */
  public static final Xfermode XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
  public Bitmap bitmap;
  public Paint paint;

  public CircleImageView(final Context context)
  {
    super(context);
  }

  public CircleImageView(final Context context, final AttributeSet attrs)
  {
    super(context,attrs);
  }

  public CircleImageView(final Context context, final AttributeSet attrs, final int defStyle)
  {
    super(context,attrs,defStyle);
  }

  public abstract Bitmap createMask();

  @Override
  public void onDraw(final Canvas canvas)
  {
    final Drawable drawable = getDrawable();
    // Without a drawable nothing is drawn, not even a background fill from this method.
    if (drawable == null) {
      return;
    }

    // The depth is taken before saveLayer so the catch can unwind the canvas even if the failure
    // happens before i exists.
    final int saveCount = canvas.getSaveCount();
    try
    {
      if (this.paint == null) {
        this.paint = new Paint();
        this.paint.setFilterBitmap(false);
        this.paint.setXfermode(XFERMODE);
      }
      // The offscreen layer confines DST_IN to this view's pixels, so content already drawn behind
      // the view is not masked.
      final int i = canvas.saveLayer(0.0F, 0.0F, getWidth(), getHeight(), null, 31);
      // The drawable is stretched to the full view bounds on every draw.
      drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
      // The mask is cached and rebuilt when missing, recycled, or when the view changes
      // size.
      if ((this.bitmap == null) || (this.bitmap.isRecycled())
          || (this.bitmap.getWidth() != getWidth()) || (this.bitmap.getHeight() != getHeight())) {
        this.bitmap = createMask();
      }
      canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, this.paint);
      // Restoring the layer composites the masked result back onto the canvas.
      canvas.restoreToCount(i);
    }
    catch (Exception localException)
    {
      canvas.restoreToCount(saveCount);
      Log.e("CircleImageView", "Failed to draw masked image. View ID = " + getId(), localException);
    }
  }
}
