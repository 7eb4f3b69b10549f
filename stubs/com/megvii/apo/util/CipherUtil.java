/* Stand-in for the Megvii FaceID SDK (not served). The licence is never granted: this stand-in always refuses it. */
package com.megvii.apo.util;

public class CipherUtil {
    /** The licence server's cipher is not here: nothing is decrypted. */
    public static byte[] decrypt(byte[] data, byte[] key) {
        throw new UnsupportedOperationException("no licence cipher in the stand-in");
    }
}
