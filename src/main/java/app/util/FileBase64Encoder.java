/*
 * Reads a whole file into memory and returns it as Base64 text. A null path or any read error
 * gives "" instead.
 */
package app.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileBase64Encoder {

    /**
     * The file's bytes as one line of Base64, or "" when it cannot be read.
     */
    public static String fileToBase64(String path) {
        if (path == null) {
            return "";
        }
        // try-with-resources closes the stream on both the normal return and the exception path.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 only at end of file, and each chunk is appended. A 20000-byte file
            // takes reads of 8192, 8192 and 3616 bytes.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP keeps the result on one line without breaks.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
