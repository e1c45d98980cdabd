package image.loader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import e.b.a.n.g_2;
import e.b.a.n.o.a0.e_2;
import e.b.a.n.q.d.f_2;

import java.security.MessageDigest;

public class CircleCrop extends f_2 {

    public static float radius = 0f;
    public static byte[] keyBytes;

    public CircleCrop(Context context, int dpr) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        radius = dpr * scale;
        keyBytes = (CircleCrop.class.getName() + Math.round(radius)).getBytes(g_2.a);
    }

    @Override
    public void b(MessageDigest messageDigest) {
        messageDigest.update(keyBytes);
    }

    @Override
    public Bitmap c(e_2 pool, Bitmap source, int outWidth, int outHeight) {
        return crop(pool, source);
    }


    public static Bitmap crop(e_2 pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.b(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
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
