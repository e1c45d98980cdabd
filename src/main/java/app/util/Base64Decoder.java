/*
 * Decodes Base64 text to bytes with Android's default flags.
 */
package app.util;

import android.util.Base64;

public class Base64Decoder {

    public static byte[] decodeBase64(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
