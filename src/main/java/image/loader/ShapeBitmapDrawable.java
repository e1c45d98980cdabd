/*
 * Drawable that paints a bitmap through an anti-aliased clamped shader, either as a circle
 * inscribed in the bitmap's shorter side (shape 2) or as a rounded rectangle filling its bounds
 * (any other shape). The bitmap is decoded and optionally scaled once in the constructor.
 * setBounds stores the rectangle that draw uses for the rounded shape, and setCornerRadius turns a
 * dp value into pixels.
 */
package image.loader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class ShapeBitmapDrawable extends Drawable {

    public Paint paint;
    public int size;
    public int radius;
    public Bitmap bitmap;


    public RectF bounds;
    public int cornerRadius = 30;
    // 2 为圆形，其他值为圆角矩形
    public int shape = 2;

    public ShapeBitmapDrawable(Context context, int id) {
        this(BitmapFactory.decodeResource(context.getResources(), id), 0, 0);
    }

    public ShapeBitmapDrawable(Context context, int id, int width, int height) {
        this(BitmapFactory.decodeResource(context.getResources(), id), width, height);
    }

    /**
     * A nonzero width scales the source to exactly width by height, e.g. 100x50 to 200x200 uses
     * factors 2.0 and 4.0; width 0 keeps the source bitmap itself.
     */
    public ShapeBitmapDrawable(Bitmap source, int width, int height) {

        if (width != 0) {
            Matrix matrix = new Matrix();
            float scaleWidht = ((float) width / source.getWidth());
            float scaleHeight = ((float) height / source.getHeight());
            matrix.postScale(scaleWidht, scaleHeight);//长和宽放大缩小的比例

            bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        } else {
            bitmap = source;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        BitmapShader localBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint.setShader(localBitmapShader);
        // The circle's diameter is the shorter side: a 200x100 bitmap gives size 100 and radius
        // 50.
        size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        radius = size / 2;
    }

    /**
     * Pixel radius is truncated: 5 dp at density 1.5 gives 7.
     */
    public void setCornerRadius(int cornerRadius) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        this.cornerRadius = (int) (cornerRadius * scale);
    }

    public void setShape(int shape) {
        this.shape = shape;
    }


    @Override
    public void draw(Canvas canvas) {

        if (shape == 2) {
            // The circle sits at the drawable's own origin, not at its bounds offset.
            canvas.drawCircle(size / 2, size / 2, radius, paint);
        } else {
            // Relies on bounds from setBounds, so bounds must be set before drawing this shape.
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        }
    }


    @Override
    public int getIntrinsicHeight() {
        if (shape == 2) return size;
        else return bitmap.getHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        if (shape == 2) return size;
        else return bitmap.getWidth();
    }

    //Drawable抽象方法
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        bounds = new RectF(left, top, right, bottom);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }


}
