/*
 * Formats the current time as a 17-digit string, and compares two dates by calendar day in the
 * default time zone.
 */
package com.bank.baseframe.utils.android;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 当前时间，如 20201231235959123，可用作文件名
     */
    public static String getCurDateStr() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }

    /**
     * 两个时间是否同一天
     */
    public static boolean isTheSameDate(Date a, Date b) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        // Year and day-of-year together identify a day; day-of-year alone would match the same
        // date in different years.
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }
}
