/*
 * Glide bitmap transformation that redraws the source at its own size into an ARGB_8888 bitmap
 * shaped as a rounded rectangle, with the corner radius given in dp and converted to pixels once
 * at construction.
 */
package image.loader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleCrop extends BitmapTransformation {

    public final float radius;
    /**
     * Class name plus the pixel radius rounded to a whole number, e.g. 10 dp at density 2.625
     * gives 26.25 and key suffix 26; feeding it into the disk cache key keeps outputs for
     * different radii apart.
     */
    public final byte[] keyBytes;

    public CircleCrop(Context context, int dpr) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        radius = dpr * scale;
        keyBytes = (CircleCrop.class.getName() + Math.round(radius)).getBytes(Key.CHARSET);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(keyBytes);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        return crop(pool, source);
    }


    public Bitmap crop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a pooled bitmap of the source's size if one exists; otherwise a fresh one is
        // allocated.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        return result;
    }

}
