/*
 * Encodes bytes, UTF-8 strings and bitmaps to single-line Base64 text, returning an empty string
 * for any null input.
 */
package com.bank.baseframe.utils.java;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Base64编码工具（不换行）
 */
public class Base64Util {

    public static String base64Encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String base64Encode(String str) {
        return str == null ? "" : base64Encode(str.getBytes(StandardCharsets.UTF_8));
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The bitmap is re-encoded as JPEG at quality 100 before Base64 encoding, so any
        // transparency in it is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return base64Encode(out.toByteArray());
    }
}
