/*
 * Validates phone, ID card and bank card formats with precompiled patterns; matches() must cover
 * the whole string, and null input is rejected.
 */
package com.bank.baseframe.utils.java;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegularUtil {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern BANK_CARD = Pattern.compile("^\\d{16,19}$");
    /**
     * Seventeen digits then a digit or X; no checksum is computed.
     */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");

    /** 11 位手机号 */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /** 18 位身份证号，末位可为 X */
    public static boolean isIDacard(String id) {
        return id != null && ID_CARD.matcher(id).matches();
    }

    /** 16 到 19 位银行卡号 */
    public static boolean isBankCard(String cardNo) {
        return cardNo != null && BANK_CARD.matcher(cardNo).matches();
    }
}
