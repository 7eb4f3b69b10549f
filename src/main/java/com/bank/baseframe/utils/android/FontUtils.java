/*
 * Builds styled text for showing rates and amounts, and caches Typefaces loaded from the app's
 * assets. Each formatter trims its input, walks it one character at a time, and puts spans on that
 * single character. Numeric characters and a small set of punctuation get the larger size, and in
 * most variants bold; every other character gets the smaller size and normal style. The variants
 * differ only in which punctuation counts as part of the number and in whether bold or colour is
 * applied. An empty input yields null rather than a builder.
 */
package com.bank.baseframe.utils.android;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;

import com.bank.baseframe.utils.java.StringUtils;

import java.util.HashMap;

/**
 * 字体工具类。
 */
public class FontUtils {

    /**
     * Maps a font asset path to its loaded Typeface. Entries are never removed, so a font once
     * loaded is served from here for the life of the process. It is a plain HashMap with no
     * locking.
     */
    private static HashMap<String, Typeface> fontCache = new HashMap<>();

    /**
     * 获取字体。
     */
    public static Typeface getTypeface(String fontname, Context context) {
        Typeface typeface = fontCache.get(fontname);

        // Only a failed load returns null. Failures are not cached, so a missing asset is tried
        // again on every call.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontname);
            } catch (Exception e) {
                return null;
            }
            fontCache.put(fontname, typeface);
        }

        return typeface;
    }


    /**
     * 将利率格式化为 XX.xx%
     */
    @Nullable
    public static SpannableStringBuilder getFormatRate(String rate, int iBiggerFont, int iSmallerFont) {
        if (StringUtils.isEmpty(rate)) {
            return null;
        }

        // Trimming happens before the builder is created, so each span index i matches a character
        // of the trimmed text.
        rate = rate.trim();
        SpannableStringBuilder ssb = new SpannableStringBuilder(rate);
        char[] chars = rate.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            String num = String.valueOf(chars[i]);
            // Each character is tested as a one-character string, so NumberUtils.isNumeric decides
            // what counts as a digit. Example: "+4.35%" gets large bold spans on '+', '4', '.',
            // '3' and '5', and a small normal span on '%'.
            if (NumberUtils.isNumeric(num) || StringUtils.isEquals(".", num) || StringUtils.isEquals("+", num)) { //数字、. 和 +
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(iBiggerFont);
                // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start of the span take on its
                // size if the builder is edited later. The style span is EXCLUSIVE_EXCLUSIVE and
                // does not grow.
                ssb.setSpan(absoluteSizeSpan, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                //加粗显示
                StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
                ssb.setSpan(boldStyle, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else { //其他字符
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(iSmallerFont);
                ssb.setSpan(absoluteSizeSpan, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                //默认不加粗
                StyleSpan boldStyle = new StyleSpan(Typeface.NORMAL);
                ssb.setSpan(boldStyle, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return ssb;
    }


    /**
     * 将金额格式化为 XX.xx 金额
     */
    @Nullable
    public static SpannableStringBuilder getFormatAmount(String amount, int iBiggerFont, int iSmallerFont) {
        if (StringUtils.isEmpty(amount)) {
            return null;
        }

        amount = amount.trim();
        SpannableStringBuilder ssb = new SpannableStringBuilder(amount);
        char[] chars = amount.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            String num = String.valueOf(chars[i]);
            // Unlike the rate formatter, neither '+' nor ',' counts as part of the number here. So
            // "1,234.50元" puts the small normal style on ',' and '元' and large bold on the rest.
            if (NumberUtils.isNumeric(num) || StringUtils.isEquals(".", num)) { //数字和 .
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(iBiggerFont);
                ssb.setSpan(absoluteSizeSpan, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                //加粗显示
                StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
                ssb.setSpan(boldStyle, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else { //其他字符
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(iSmallerFont);
                ssb.setSpan(absoluteSizeSpan, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                //默认不加粗
                StyleSpan boldStyle = new StyleSpan(Typeface.NORMAL);
                ssb.setSpan(boldStyle, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return ssb;
    }

    /**
     * 将金额格式化为 XX.xx 金额,不加粗
     */
    @Nullable
    public static SpannableStringBuilder getFormatAmountNoBold(String amount, int iBiggerFont, int iSmallerFont) {
        if (StringUtils.isEmpty(amount)) {
            return null;
        }

        amount = amount.trim();
        SpannableStringBuilder ssb = new SpannableStringBuilder(amount);
        char[] chars = amount.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            String num = String.valueOf(chars[i]);
            // This variant adds ',' to the large set and uses NORMAL in both branches, so only
            // size separates the number from the rest. "1,234.50元" renders "1,234.50" large and
            // '元' small.
            if (NumberUtils.isNumeric(num) || StringUtils.isEquals(".", num) || StringUtils.isEquals(",", num)) { //数字、. 和 ,
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(iBiggerFont);
                ssb.setSpan(absoluteSizeSpan, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                //不加粗
                StyleSpan boldStyle = new StyleSpan(Typeface.NORMAL);
                ssb.setSpan(boldStyle, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else { //其他字符
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(iSmallerFont);
                ssb.setSpan(absoluteSizeSpan, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                //默认不加粗
                StyleSpan boldStyle = new StyleSpan(Typeface.NORMAL);
                ssb.setSpan(boldStyle, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return ssb;
    }

    /**
     * 将金额格式化为 XX.xx 金额，有不同大小和颜色
     */
    @Nullable
    public static SpannableStringBuilder getFormatAmount(String amount, int iBiggerFont, int iSmallerFont, int iBiggerColor, int iSmallerColor) {
        if (StringUtils.isEmpty(amount)) {
            return null;
        }

        amount = amount.trim();
        SpannableStringBuilder ssb = new SpannableStringBuilder(amount);
        char[] chars = amount.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            String num = String.valueOf(chars[i]);
            // Uses the same character set as the no-bold variant, with bold and the larger colour
            // on digits, '.' and ','. The colour arguments are colour ints as taken by
            // ForegroundColorSpan, not resource ids.
            if (NumberUtils.isNumeric(num) || StringUtils.isEquals(".", num) || StringUtils.isEquals(",", num)) { //数字、. 和 ,
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(iBiggerFont);
                ssb.setSpan(absoluteSizeSpan, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                //加粗显示
                StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
                ssb.setSpan(boldStyle, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置颜色
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(iBiggerColor);
                ssb.setSpan(foregroundColorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else { //其他字符
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(iSmallerFont);
                ssb.setSpan(absoluteSizeSpan, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                //默认不加粗
                StyleSpan boldStyle = new StyleSpan(Typeface.NORMAL);
                ssb.setSpan(boldStyle, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置颜色
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(iSmallerColor);
                ssb.setSpan(foregroundColorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return ssb;
    }
}
