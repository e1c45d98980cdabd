/*
 * Decrypts bytes with DES in ECB mode with PKCS5 padding. The key is built from the UTF-8 bytes of
 * a string, and any failure is thrown to the caller.
 */
package app.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtils {

    /**
     * DES/ECB/PKCS5Padding; the key's first 8 bytes (UTF-8) are the DES key.
     */
    public static byte[] desDecrypt(String key, byte[] data) throws Exception {
        // DESKeySpec reads only the first 8 bytes of the array. It throws InvalidKeyException when
        // the key string encodes to fewer than 8 bytes.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
        // doFinal removes the padding. Input whose length is not a multiple of 8, or whose padding
        // does not check out, throws.
        return cipher.doFinal(data);
    }
}
