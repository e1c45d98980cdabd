/*
 * Supplies the mask for CircleImageView: a filled oval inscribed in the view's bounds. The image
 * shows as a circle when the view is square and as an ellipse otherwise.
 */
package com.teltevex.talentservice.module.domestic.evaluate.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.ArrayList;

public class CircularImage extends CircleImageView {

    public CircularImage(final Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Bitmap createMask() {
        // The mask is the same size as the view, which keeps the base class's size check from
        // rebuilding it on every draw; a zero width or height makes createBitmap throw.
        final Bitmap mask = Bitmap.createBitmap(this.getWidth(),this.getHeight(),Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(mask);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only the alpha matters under DST_IN, so any opaque colour gives the same result.
        paint.setColor(Color.BLACK);
        final float x = getWidth();
        final float y = getHeight();
        final RectF reactF = new RectF(0, 0, x, y);
        // Anti-aliasing gives the oval a soft edge instead of a stepped one.
        canvas.drawOval(reactF, paint);
        return mask;
    }

    public void setBitmapArray(ArrayList<Bitmap> bitmapArray){
    }

}
