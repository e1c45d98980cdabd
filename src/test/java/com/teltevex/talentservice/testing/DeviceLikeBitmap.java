package com.teltevex.talentservice.testing;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

import java.io.OutputStream;

/**
 * Robolectric's Bitmap (legacy graphics, the mode that runs on every machine) hands the PNG
 * quality to ImageIO, which reads 100 as "no deflate": a 150x150 share thumbnail comes out at
 * 90 KB, past WeChat's 64 KB limit. Android's PNG encoder ignores the quality and always
 * compresses; this does the same.
 */
@Implements(Bitmap.class)
public class DeviceLikeBitmap extends ShadowLegacyBitmap {
    @Override
    @Implementation
    protected boolean compress(Bitmap.CompressFormat format, int quality, OutputStream stream) {
        return super.compress(format, format == Bitmap.CompressFormat.PNG ? 0 : quality, stream);
    }
}
