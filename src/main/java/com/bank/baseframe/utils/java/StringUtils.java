/*
 * Null-tolerant string helpers for emptiness, equality, substring and character checks, plus blank
 * removal and phone masking built on it.
 */
package com.bank.baseframe.utils.java;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        // A string of only spaces is not empty here.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 两者都为null时也相等
     */
    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isExistSubString(String str, String sub) {
        return str != null && sub != null && str.contains(sub);
    }

    /**
     * 去掉空格、制表符和换行
     */
    public static String replaceBlank(String str) {
        return str == null ? "" : str.replaceAll("\\s*|\t|\r|\n", "");
    }

    /**
     * 手机号中间四位打码：138****8888
     */
    public static String encryptPhone(String phone) {
        // Blanks are removed first, e.g. "138 1234 5678" becomes "13812345678" and then
        // "138****5678"; shorter input returns unmasked.
        String p = replaceBlank(phone);
        if (p.length() < 11) {
            return p;
        }
        return p.substring(0, 3) + "****" + p.substring(7);
    }

    /**
     * 同时包含数字和字母
     */
    public static boolean isByNumAndLetter(String str) {
        return str != null && str.matches(".*[0-9].*") && str.matches(".*[a-zA-Z].*");
    }

    public static boolean isHasChinese(String str) {
        // The range is the basic CJK Unified Ideographs block.
        return str != null && str.matches(".*[\\u4e00-\\u9fa5].*");
    }
}
