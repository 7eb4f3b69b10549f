/*
 * Parses, compares and formats amount strings, mostly through BigDecimal and DecimalFormat. Most
 * parsing methods first pass input through trimCommaAndUnit, which removes ASCII and full-width
 * commas and the 万元 and 元 suffixes. When parsing fails they fall back to zero, "0.00" or an empty
 * string instead of throwing. The static DecimalFormat fields are passed into the format helpers
 * by callers. addComma also stores the comma-free text of an EditText in the static
 * touzi_ed_values22 field, so that field reflects the most recent addComma call.
 */
package com.bank.baseframe.utils.android;

import android.text.TextUtils;
import android.widget.EditText;

import com.bank.baseframe.utils.java.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数字处理工具类
 */
public class NumberUtils {
    /**
     * Grouped, with up to two optional decimals: 1234.5 gives "1,234.5".
     */
    public static DecimalFormat commonDF = new DecimalFormat("#,###.##");
    /**
     * Grouped, with exactly two decimals and at least one integer digit: 1234.5 gives "1,234.50"
     * and 0.5 gives "0.50".
     */
    public static DecimalFormat commonDD = new DecimalFormat("#,##0.00");
    /**
     * The same two-decimal form without grouping: 1234.5 gives "1234.50".
     */
    public static DecimalFormat commonNumberDD = new DecimalFormat("###0.00");
    /**
     * Grouped whole numbers, with the fraction rounded away: 1234567.6 gives "1,234,568".
     */
    public static DecimalFormat common = new DecimalFormat("#,###");
    /**
     * Whole numbers without grouping separators.
     */
    public static DecimalFormat commonFF = new DecimalFormat("####");

    /**
     * Holds the comma-free text of the EditText passed to the latest addComma call, and stays
     * empty until the first call.
     */
    public static String touzi_ed_values22 = "";



    /**
     * Formats with the caller's pattern. If format throws, as it does for a null num or a null df,
     * the empty string is returned instead.
     */
    public static String commonFormatNumStr(DecimalFormat df, Double num) {

        String targetStr = "";
        try {
            targetStr = df.format(num);
        } catch (Exception e) {

        }
        return targetStr;
    }

    /**
     * Same contract as the Double overload. Here only a null df can make formatting fail, and that
     * also ends in the empty string.
     */
    public static String commonFormatNumStr(DecimalFormat df, int num) {

        String targetStr = "";
        try {
            targetStr = df.format(num);
        } catch (Exception e) {

        }
        return targetStr;
    }

    /**
     * Same contract as the Double overload, but the BigDecimal is formatted with its exact digits
     * instead of going through a double.
     */
    public static String commonFormatNumStr(DecimalFormat df, BigDecimal num) {

        String targetStr = "";
        try {
            targetStr = df.format(num);
        } catch (Exception e) {

        }
        return targetStr;
    }

    /**
     * 判断数字大小
     * -100 表示数字解析错误
     *  1 数字1大于数字2(param1 大于 param2)
     *  0 是数字1等于数字2(param1 等于 param2)
     * -1 是数字1小于数字2(param1 小于 param2)
     */
    public static int compareNumStr(String param1,String param2){
        BigDecimal bg1;
        BigDecimal bg2;
        int ret = -100;
        try {
            // Blank input counts as zero, and commas and 元 are removed before parsing, so "1,000元"
            // against "999.5" gives 1. 万 and full-width commas are kept, so "2万元" fails to parse
            // and gives -100. compareTo yields only -1, 0 or 1, so -100 cannot be mistaken for a
            // real result.
            bg1 = TextUtils.isEmpty(param1) ? new BigDecimal(0) : new BigDecimal(param1.replaceAll(",","").replace("元",""));
            bg2 = TextUtils.isEmpty(param2) ? new BigDecimal(0) : new BigDecimal(param2.replaceAll(",","").replace("元",""));
            ret = bg1.compareTo(bg2);

        } catch (Exception e) {
            e.printStackTrace();
            ret = -100;
        }
        return ret;
    }


    /**
     * 将大于000000.00的数字用千分位表示 如123456.0显示为123,456.00
     *
     * @param number
     * @return
     */
    public static String formateAmount(String number) {
        String value = "0.00";
        try {
            if (number != null && number.length() > 0) {
                DecimalFormat df = new DecimalFormat();
                String style = "###,##0.00";// 定义要显示的数字的格式
                df.applyPattern(style);// 将格式应用于格式化器
                // BigDecimal keeps the exact digits of the string before formatting to two places,
                // so "123456.0" gives "123,456.00". Null, empty or unparsable input leaves the
                // "0.00" default.
                value = df.format(new BigDecimal(number));
            }
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * @param number
     * @param df
     * @return
     */
    public static String formateAmount(String number, DecimalFormat df) {
        String value = "0.00";
        try {
            if (number != null && number.length() > 0 && df != null) {
                // Same as the one-argument form but uses the caller's pattern. A null df also
                // gives "0.00".
                value = df.format(new BigDecimal(number));
            }
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * 去掉金额中带的千分位(,)和单位
     *
     * @param value
     * @return
     */
    public static String trimCommaAndUnit(String value) {
        String result = "";

        if (StringUtils.isNotEmpty(value)) {
            result = value.trim();

            // 去掉千分位
            result = result.replaceAll(",", "");

            // 有些信息还是中文的，如2000万元
            if (result.contains("，")) {
                // Full-width commas appear in Chinese-formatted amounts and are removed just like
                // ASCII ones.
                result = result.replaceAll("，", "");
            }
            if (result.contains("万元")) {
                // 万元 must be removed before 元, or "2000万元" would keep a stray 万. The 万 unit is
                // only dropped, not multiplied out, so "2000万元" yields "2000".
                result = result.replaceAll("万元", "");
            }
            if (result.contains("元")) {
                result = result.replaceAll("元", "");
            }
        }

        return result;
    }

    /**
     * 去掉金额中带的千分位(,)和单位，还有000000以及所有小数点后无用的0（如0.10000去掉为0.1;0.100000去除为0.1）
     *
     */
    public static String trimCommaAndUnitAndZero(String number) {

        String result = trimCommaAndUnit(number);

        // Zeros are trimmed only when a dot sits after the first character, so whole numbers such
        // as "1200" keep their zeros. For example, "12.500万元" becomes "12.5", and "3.000" becomes
        // "3." and then "3".
        if (StringUtils.isNotEmpty(result) && result.indexOf(".") > 0) {
            // 去掉多余的0
            result = result.replaceAll("([0])*$", "");
            // 如果最后一位是"."则去掉
            result = result.replaceAll("(\\.)$", "");
        }

        return result;
    }

    /**
     * 金额中转成BigDecimal
     *
     * @param value
     * @return
     */
    public static BigDecimal toBigDecimal(String value) {

        if (StringUtils.isNotEmpty(value)) {
            // "1,234.5元" becomes 1234.5. Anything that is still unparsable after cleanup ends in
            // ZERO.
            String param = trimCommaAndUnit(value);
            try {
                if (StringUtils.isNotEmpty(param)) {

                    return new BigDecimal(param);
                } else {
                    return BigDecimal.ZERO;
                }
            } catch (Exception ex) {
                return BigDecimal.ZERO;
            }
        }

        return BigDecimal.ZERO;
    }

    /**
     * 金额中转成Double
     *
     * @param value
     * @return
     */
    public static double toDouble(String value) {

        if (StringUtils.isEmpty(value)) {
            return 0.0;
        }

        try {
            // Same cleanup, then a double parse: "1,234元" gives 1234.0. Failures give 0.0.
            return Double.parseDouble(trimCommaAndUnit(value));
        } catch (Exception ex) {
            return 0.0;
        }
    }

    /**
     * 金额中转成整数
     *
     * @param value
     * @return
     */
    public static int toInteger(String value) {

        if (StringUtils.isEmpty(value)) {
            return 0;
        }

        try {
            // Accepts whole numbers only. "1,234元" gives 1234, but "12.5" or a value beyond int
            // range fails to parse and returns 0.
            return Integer.parseInt(trimCommaAndUnit(value));
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * 金额中转成整数
     *
     * @param value
     * @return
     */
    public static long toLong(String value) {

        if (StringUtils.isEmpty(value)) {
            return 0;
        }

        try {
            // Same as toInteger but with long range: "2000万元" gives 2000, and decimals still give
            // 0.
            return Long.parseLong(trimCommaAndUnit(value));
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * 数组对象是否相等
     *
     * @param n1
     * @param n2
     * @return
     */
    @Deprecated
    public static boolean isEquals(Integer n1, Integer n2) {
        // Two nulls count as equal and a single null does not. Otherwise the int values are
        // compared, not the references, which matters outside the Integer cache range.
        if (n1 == null && n2 == null) {
            return true;
        } else if (n1 == null || n2 == null) {
            return false;
        }

        if (n1.intValue() == n2.intValue()) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否整数
     *
     * @param socket
     * @return
     */
    public static boolean isInteger(String socket) {
        if (StringUtils.isEmpty(socket)) {
            return false;
        }

        // An optional sign followed by digits; decimals and spaces fail the match.
        String format = "^[-\\+]?[\\d]*$";
        Pattern pStr = Pattern.compile(format);// 设置匹配模式
        Matcher ma = pStr.matcher(socket);// 创建要处理的对象
        return ma.matches();
    }

    /**
     * 判断是否合法金额
     *
     * @param number
     * @return
     */
    public static boolean isNumber(String number) {

        if (StringUtils.isEmpty(number)) {
            return false;
        }

        // Unsigned digits with an optional fractional part: "12" and "12." match, while ".5" and
        // "-1" do not.
        String format = "^[0-9]+(\\.[0-9]*)?$";
        Pattern pStr = Pattern.compile(format);// 设置匹配模式
        Matcher ma = pStr.matcher(number);// 创建要处理的对象
        return ma.matches();
    }

    /**
     * 判断字符串是否都是由0组成
     *
     * @param number
     * @return
     */
    public static boolean isAllZero(String number) {

        if (StringUtils.isEmpty(number)) {
            return false;
        }

        // Only strings made entirely of '0' characters match, so "000" is true and "0.0" is false.
        String format = "^(0)+$";
        Pattern pStr = Pattern.compile(format);// 设置匹配模式
        Matcher ma = pStr.matcher(number);// 创建要处理的对象
        return ma.matches();
    }

    /**
     * 判断字符串是否为单个数字字符
     *
     * @param cs
     * @return
     */
    public static boolean isNumeric(String cs) {
        // matches() requires the whole string to be one digit, so "5" is true and "12" is false.
        Pattern pattern = Pattern.compile("[0-9]");
        return pattern.matcher(cs).matches();
    }

    /**
     * 获取最小值
     *
     * @param numList
     * @return
     */
    public static BigDecimal getMin(BigDecimal... numList) {

        // An empty argument list returns this zero. Otherwise the first element seeds the minimum,
        // so (3, -1, 2) yields -1.
        BigDecimal minBd = new BigDecimal("0");
        for (int i = 0; i < numList.length; i++) {

            if (i == 0) {
                minBd = numList[i];
            }

            BigDecimal temp = numList[i];
            if (temp.compareTo(minBd) < 0) {
                minBd = temp;
            }
        }
        return minBd;
    }

    /**
     * Reads the leading number of a string that has a non-numeric tail. It drops one character
     * from the end at a time until the rest holds only digits and dots and also parses. For
     * example, "12.5元" fails once, then "12.5" gives 12.5. If nothing parses, the result is 0.
     */
    public static double getDoubleValue(String num) {

        double doubleValue = 0;

        // num must not be null. Commas are removed first, so "1,234.5" reads as 1234.5.
        String newNum = num.replaceAll(",", "");
        int length = newNum.length();
        int times = 0;
        // 从末尾逐位截短，直到剩下的部分只由数字和小数点组成
        while (times < length) {
            if (times != 0) {
                // newNum already shrinks by one character on every pass, so cutting it to length -
                // times always removes exactly one more character.
                newNum = newNum.substring(0, length - times);
            }
            times++;
            if (TextUtils.isDigitsOnly(newNum.replace(".", ""))) {
                try {
                    doubleValue = Double.valueOf(newNum);
                    break;
                } catch (NumberFormatException e) {
                    // 多个小数点等无法解析时，继续截短
                }
            }
        }
        return doubleValue;
    }

    public static String formatNumStr(DecimalFormat df, String num) {

        String targetStr = "";
        try {
            // Display strings such as "1,234元" are cleaned before formatting. Unparsable input
            // gives "".
            targetStr = df.format(new BigDecimal(NumberUtils.trimCommaAndUnit(num)));
        } catch (Exception e) {

        }
        return targetStr;
    }


    /**
     * 只保留String里面的数字
     *
     * @param source
     * @return 纯数字String
     */
    public static String formatStringToNumStr(String source) {
        if (StringUtils.isEmpty(source)) return "";
        // Every non-digit is dropped, including '.' and '-', so "-12.5" becomes "125".
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(source);
        String num = m.replaceAll("").trim();
        return num;

    }

    public static String getNumber(String text) {
        if (StringUtils.isEmpty(text)) return "";
        String str = text.replaceAll(",", "");
        // A decimal number anywhere in the text wins over an earlier integer, so "共3期12.50" gives
        // "12.50". Only when there is no decimal is the first digit run returned, so "第12期" gives
        // "12".
        Pattern pattern = Pattern.compile("(\\d+\\.\\d+)");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            str = (matcher.group(1) == null ? "" : matcher.group(1));
        } else {
            pattern = Pattern.compile("(\\d+)");
            matcher = pattern.matcher(str);
            if (matcher.find()) {
                str = (matcher.group(1) == null ? "" : matcher.group(1));
            } else {
                str = "";
            }
        }
        return str;
    }


    /**
     * 前面不带0，后面带零的
     *
     * @param num
     * @return
     */
    public static String commonFormatNumZeroStr(Double num) {

        String targetStr = "";
        try {
            // Uses the shared two-decimal grouped format, so 0.5 gives "0.50".
            targetStr = commonDD.format(num);
        } catch (Exception e) {

        }
        return targetStr;
    }

    /**
     * 当个位数时，变成两位数(填充为0)
     *
     * @param num
     * @return
     */
    public static String formatDoubleCharNum(int num) {

        String targetStr;
        targetStr = Integer.toString(num);
        // Pads single characters only: 5 gives "05" and 12 stays "12". -5 is already two
        // characters, so it stays "-5".
        if (targetStr.length() < 2) {
            targetStr = "0" + num;
        } else {
            targetStr = "" + num;
        }
        return targetStr;
    }


    /**
     * 拟制成千分位
     *
     * @param str 字符串
     * @param ed
     * @return java.lang.String
     */
    public static String addComma(String str, EditText ed) {
        // 记录输入框中去掉千分位后的值
        touzi_ed_values22 = ed.getText().toString().trim().replaceAll(",", "");
        // 整数部分
        String integerStr;
        // 小数部分
        String decimalStr = null;
        // Example: "-0001234.567" loses its sign and then its leading zeros. This leaves integer
        // part "1234" and decimal part ".56", which come back together as "-1,234.56".
        boolean isNegative = false;
        // 处理负数，如果是负数，则标记此值为true，将"-"去除
        if (str.startsWith("-")) {
            isNegative = true;
            str = str.substring(1);
        }
        // 去掉无用的0，如“00012”,则去掉前面的0，变为“12”
        while (str.length() > 1 && str.startsWith("0") && !str.startsWith("0.")) {
            // Stops at a single "0" or at a "0." prefix, so "000" becomes "0" and "00.5" becomes
            // "0.5".
            str = str.substring(1);
        }
        // 如果包含小数点
        if (str.indexOf('.') != -1) {
            // 取得小数部分
            decimalStr = str.substring(str.indexOf('.'));

            // 小数部分超过两位
            if (decimalStr.length() > 3) {
                // 截取前三位的字符串
                decimalStr = decimalStr.substring(0, 3);
            }
            // 取得整数部分
            integerStr = str.substring(0, str.indexOf('.'));
        } else {
            integerStr = str;
        }
        StringBuilder stringBuilder = new StringBuilder(integerStr);
        // 整体反转
        stringBuilder.reverse();
        // 整数部分三位添加逗号
        for (int i = 3; i < stringBuilder.length(); i += 4) {
            // Commas go into the reversed digits, and each insertion shifts later positions by
            // one, hence the step of 4. "7654321" becomes "765,432,1", which reversed again is
            // "1,234,567".
            stringBuilder.insert(i, ',');
        }
        // 整体反转
        stringBuilder.reverse();
        // 如果是负数，则将"-"重新添加到字符串前面
        if (isNegative) {
            stringBuilder.insert(0, '-');
        }

        // 将小数部分连接上
        if (decimalStr != null) {
            // The decimal part keeps its dot and at most two digits, so extra decimals are cut
            // off, not rounded.
            stringBuilder.append(decimalStr);
        }
        return stringBuilder.toString();
    }


    /**
     * 根据长度，返回单位
     *
     */
    public static String calcUnit(String moneyStr) {
        String subStr = moneyStr;
        if (moneyStr.indexOf('.') != -1) {
            // Only characters before the dot are counted, so "12345.67" maps to 万. Signs and
            // commas are counted too, so plain digits are expected.
            subStr = moneyStr.substring(0, moneyStr.indexOf('.'));
        }

        String unit = "";
        if (subStr.length() == 3) {
            unit = "百";
        } else if (subStr.length() == 4) {
            unit = "千";
        } else if (subStr.length() == 5) {
            unit = "万";
        } else if (subStr.length() == 6) {
            unit = "十万";
        } else if (subStr.length() == 7) {
            unit = "百万";
        } else if (subStr.length() == 8) {
            unit = "千万";
        } else if (subStr.length() == 9) {
            unit = "亿";
        } else if (subStr.length() == 10) {
            unit = "十亿";
        }
        // Integer-part lengths outside 3 to 10 return the empty string.
        return unit;
    }

}
