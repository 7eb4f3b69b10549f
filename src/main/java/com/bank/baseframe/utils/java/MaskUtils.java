/*
 * Masks identity data for display by replacing characters with asterisks; null and too-short
 * inputs come back unchanged.
 */
package com.bank.baseframe.utils.java;

/**
 * 敏感信息掩码
 */
public class MaskUtils {
    /** 身份证号只留前 4 位和后 4 位，如 1101**********1234 */
    public static String maskCertId(String certId) {
        if (certId == null || certId.length() <= 8) {
            return certId;
        }
        StringBuilder sb = new StringBuilder(certId.substring(0, 4));
        // The loop runs length minus 8 times, e.g. 9 characters give 4 kept, one star, 4 kept.
        for (int i = 8; i < certId.length(); i++) {
            sb.append('*');
        }
        return sb.append(certId.substring(certId.length() - 4)).toString();
    }

    /** 姓名只留最后一个字，如 *三 */
    public static String maskRealName(String name) {
        if (name == null || name.length() < 2) {
            return name;
        }
        StringBuilder sb = new StringBuilder();
        // Every character but the last becomes a star, e.g. a 3-character name gives two stars.
        for (int i = 1; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.append(name.charAt(name.length() - 1)).toString();
    }
}
