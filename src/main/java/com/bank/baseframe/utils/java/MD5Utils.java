/*
 * MD5-hashes the UTF-8 bytes of a string. Both alias methods delegate to md5ByHex, a null input
 * hashes like an empty string, and a missing MD5 provider yields an empty result.
 */
package com.bank.baseframe.utils.java;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具，结果为32位小写十六进制
 */
public class MD5Utils {

    public static String ecodeByMD5(String str) {
        return md5ByHex(str);
    }

    public static String string2MD5(String str) {
        return md5ByHex(str);
    }

    public static String md5ByHex(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((str == null ? "" : str).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes from printing as sign-extended values,
                // and %02x pads each byte, e.g. 10 gives "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
