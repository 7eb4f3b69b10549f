/*
 * Builds styled text for Android text views and caches typefaces loaded from app assets.
 * getTypeface loads a font by asset path into a static map shared by all callers, so each path is
 * read from assets once per process after a successful load. The single-string formatters trim the
 * input and walk it one character at a time, sorting each character into a "number" class or the
 * rest and attaching size, style, color or DINTypefaceSpan spans to that one character. Which
 * punctuation counts as number differs per method. The getFormatMultiString overloads instead join
 * two trimmed strings and style each half as one range.
 */
package com.bank.baseframe.helper.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;

import com.bank.baseframe.utils.android.NumberUtils;
import com.bank.baseframe.utils.java.StringUtils;

import java.util.HashMap;

/**
 * 字体帮助类
 */
public class FontCacheHelper {
    /**
     * Keyed by the asset path passed to getTypeface. Entries are never removed, and a failed load
     * is never stored.
     */
    private static HashMap<String, Typeface> fontCache = new HashMap<String, Typeface>();

    /**
     * Returns the cached face on a hit. On a miss it loads from assets and caches the result. A
     * null context throws inside the try, so it also yields null. Because a failure is not cached,
     * the next call for the same name tries again.
     */
    public static Typeface getTypeface(String name, Context context) {
        Typeface cached = fontCache.get(name);
        if (cached == null) {
            try {
                cached = Typeface.createFromAsset(context.getAssets(), name);
            } catch (Exception e) {
                return null;
            }
            // Reached only after createFromAsset returned without throwing.
            fontCache.put(name, cached);
        }
        return cached;
    }

    /**
     * 获取一个分别对数字和非数字设置字号的SpannableStringBuilder
     * 用于利率
     *
     * @param str              原始String
     * @param numberTextSize   数字字号
     * @param nonNumberTxtSize 非数字字号
     */
    @Nullable
    public static SpannableStringBuilder getFormatRate(String str, int numberTextSize, int nonNumberTxtSize) {
        // Trimming happens after this check. A whitespace-only input that passes it produces an
        // empty builder with no spans.
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        str = str.trim();
        // 处理利率
        SpannableStringBuilder builderCount = new SpannableStringBuilder(str);
        // Spans cover i to i+1 of the trimmed text, so indexes into charCount match positions in
        // builderCount.
        char[] charCount = str.toCharArray();
        for (int i = 0; i < charCount.length; i++) {
            String key = String.valueOf(charCount[i]);
            // For rates, '+' and '.' count as numbers along with whatever NumberUtils.isNumeric
            // accepts. For "+4.35%", '+', '4', '.', '3' and '5' become bold at numberTextSize, and
            // '%' stays normal at nonNumberTxtSize.
            if (NumberUtils.isNumeric(key) || StringUtils.isEquals(".", key) || StringUtils.isEquals("+", key)) { //数字
                // AbsoluteSizeSpan with one argument takes pixels. INCLUSIVE_EXCLUSIVE lets text
                // inserted later at the span's start take this size, while the style span does not
                // grow.
                AbsoluteSizeSpan ss1 = new AbsoluteSizeSpan(numberTextSize);    //数字大小
                // 数字
                builderCount.setSpan(ss1, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //利率数字粗体
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                builderCount.setSpan(styleSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else { // 非数字
                // Every character gets exactly one size span and one style span, so each position
                // has a defined size.
                AbsoluteSizeSpan ss1 = new AbsoluteSizeSpan(nonNumberTxtSize);  //  非数字大小

                // 非数字
                builderCount.setSpan(ss1, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //非粗体
                StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                builderCount.setSpan(styleSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The caller gets a fresh builder on each call; nothing is stored in the class.
        return builderCount;
    }

    @Nullable
    public static SpannableStringBuilder getFormatAmount(String str, int numberTextSize, int nonNumberTxtSize) {
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        str = str.trim();
        // 处理金额
        SpannableStringBuilder builderCount = new SpannableStringBuilder(str);
        char[] charCount = str.toCharArray();
        for (int i = 0; i < charCount.length; i++) {
            String key = String.valueOf(charCount[i]);
            // Same flow as getFormatRate, but '+' and ',' are not numbers here. In "¥1,200.00",
            // digits and '.' are bold at numberTextSize, while '¥' and ',' are normal at
            // nonNumberTxtSize.
            if (NumberUtils.isNumeric(key) || StringUtils.isEquals(".", key)) { //数字
                AbsoluteSizeSpan ss1 = new AbsoluteSizeSpan(numberTextSize);    //数字大小
                // 数字
                builderCount.setSpan(ss1, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //数字粗体
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                builderCount.setSpan(styleSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else { // 非数字
                AbsoluteSizeSpan ss1 = new AbsoluteSizeSpan(nonNumberTxtSize);  //  非数字大小

                // 非数字
                builderCount.setSpan(ss1, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //非粗体
                StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                builderCount.setSpan(styleSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builderCount;
    }

    /**
     * 用于分割数字和文字 数字不加粗 整形 , .都算数字
     *
     * @param str              原始String
     * @param numberTextSize   数字字号
     * @param nonNumberTxtSize 非数字字号
     */
    @Nullable
    public static SpannableStringBuilder getFormatAmountNoBold(String str, int numberTextSize, int nonNumberTxtSize) {
        // Unlike the three-argument getFormatAmount, ',' joins the number class. Both branches
        // apply Typeface.NORMAL, so only the size separates numbers from other text.
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        str = str.trim();
        // 处理金额
        SpannableStringBuilder builderCount = new SpannableStringBuilder(str);
        char[] charCount = str.toCharArray();
        for (int i = 0; i < charCount.length; i++) {
            String key = String.valueOf(charCount[i]);
            // In "1,000.50元", every character except '元' gets numberTextSize.
            if (NumberUtils.isNumeric(key) || StringUtils.isEquals(".", key) || StringUtils.isEquals(",", key)) { //数字
                AbsoluteSizeSpan ss1 = new AbsoluteSizeSpan(numberTextSize);    //数字大小
                // 数字
                builderCount.setSpan(ss1, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //数字非粗体
                StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                // A NORMAL StyleSpan is still attached, though it changes nothing by itself.
                builderCount.setSpan(styleSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else { // 非数字
                AbsoluteSizeSpan ss1 = new AbsoluteSizeSpan(nonNumberTxtSize);  //  非数字大小

                // 非数字
                builderCount.setSpan(ss1, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //非粗体
                StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                builderCount.setSpan(styleSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builderCount;
    }

    /**
     * Adds a color per class on top of size and bold. Unlike the three-argument overload, ','
     * counts as a number here.
     */
    @Nullable
    public static SpannableStringBuilder getFormatAmount(String str,
                                                         int numberTextSize, int nonNumberTxtSize,
                                                         int numberTextColor, int nonNumberTxtColor) {
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        str = str.trim();
        // 处理金额
        SpannableStringBuilder builderCount = new SpannableStringBuilder(str);
        char[] charCount = str.toCharArray();
        for (int i = 0; i < charCount.length; i++) {
            String key = String.valueOf(charCount[i]);
            // For "1,234.5元", the digits, ',' and '.' are bold in numberTextColor, and '元' is
            // normal in nonNumberTxtColor.
            if (NumberUtils.isNumeric(key) || StringUtils.isEquals(".", key) || StringUtils.isEquals(",", key)) { //数字
                AbsoluteSizeSpan ss1 = new AbsoluteSizeSpan(numberTextSize);    //数字大小
                // 数字
                builderCount.setSpan(ss1, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //数字粗体
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                builderCount.setSpan(styleSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // One color span per character, matching the size and style spans at the same
                // range.
                ForegroundColorSpan neglectSpan = new ForegroundColorSpan(numberTextColor);
                builderCount.setSpan(neglectSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else { // 非数字
                AbsoluteSizeSpan ss1 = new AbsoluteSizeSpan(nonNumberTxtSize);  //  非数字大小

                // 非数字
                builderCount.setSpan(ss1, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //非粗体
                StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                builderCount.setSpan(styleSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan neglectSpan = new ForegroundColorSpan(nonNumberTxtColor);
                builderCount.setSpan(neglectSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builderCount;
    }

    /**
     * Parameters are ordered size then color for each class, unlike getFormatAmount, which takes
     * both sizes before both colors. No bold or normal StyleSpan is applied here.
     */
    @Nullable
    public static SpannableStringBuilder getFormatMixDINDesc(
            String str,
            int numberTextSize, int numberTextColor,
            int nonNumberTxtSize, int nonNumberTxtColor) {
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        // Span indexes follow the trimmed text, not str.
        String text = str.trim();
        // 处理数字与文字
        SpannableStringBuilder builderCount = new SpannableStringBuilder(text);
        char[] charCount = text.toCharArray();
        for (int i = 0; i < charCount.length; i++) {
            String key = String.valueOf(charCount[i]);
            // Only digits and ',' count as numbers; '.' falls to the other class. In "3.5%", '3'
            // and '5' get the number size, color and DIN span, while '.' and '%' get the other
            // size and color.
            if (NumberUtils.isNumeric(key) || StringUtils.isEquals(",", key)) { //数字
                AbsoluteSizeSpan ss1 = new AbsoluteSizeSpan(numberTextSize);    //数字大小
                builderCount.setSpan(ss1, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan neglectSpan = new ForegroundColorSpan(numberTextColor);
                builderCount.setSpan(neglectSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 特殊字体
                DINTypefaceSpan spanSymbol = new DINTypefaceSpan(str);
                // The span object is built from the untrimmed str argument, while the range it
                // covers is a position in the trimmed text.
                builderCount.setSpan(spanSymbol, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else { // 非数字
                // Non-number characters get size and color only, so they keep the view's own
                // typeface.
                AbsoluteSizeSpan ss1 = new AbsoluteSizeSpan(nonNumberTxtSize);  //  非数字大小
                builderCount.setSpan(ss1, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan neglectSpan = new ForegroundColorSpan(nonNumberTxtColor);
                builderCount.setSpan(neglectSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builderCount;
    }

    /**
     * Like the five-argument overload without colors. Only characters that NumberUtils.isNumeric
     * accepts count, so ',' and '.' take nonNumberTxtSize and no DIN span.
     */
    @Nullable
    public static SpannableStringBuilder getFormatMixDINDesc(String str,
                                                             int numberTextSize,
                                                             int nonNumberTxtSize) {
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        String text = str.trim();
        SpannableStringBuilder builderCount = new SpannableStringBuilder(text);
        char[] charCount = text.toCharArray();
        for (int i = 0; i < charCount.length; i++) {
            String key = String.valueOf(charCount[i]);
            // For "7天", '7' gets numberTextSize and a DIN span, while '天' gets nonNumberTxtSize
            // only.
            if (NumberUtils.isNumeric(key)) {
                AbsoluteSizeSpan ss1 = new AbsoluteSizeSpan(numberTextSize);    //数字大小
                builderCount.setSpan(ss1, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // 特殊字体
                DINTypefaceSpan spanSymbol = new DINTypefaceSpan(str);
                builderCount.setSpan(spanSymbol, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                AbsoluteSizeSpan ss1 = new AbsoluteSizeSpan(nonNumberTxtSize);  //  非数字大小
                builderCount.setSpan(ss1, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return builderCount;
    }


    /**
     * Returns null if either part is empty, so a lone value with no suffix yields nothing.
     */
    @Nullable
    public static SpannableStringBuilder getFormatMultiString(
            String first, String second, int sizeFirst, int sizeSecond, boolean mixTypeFace) {
        if (StringUtils.isEmpty(first) || StringUtils.isEmpty(second)) {
            return null;
        }
        // Both parts are trimmed before joining, so first.length() marks the boundary between them
        // in the joined text.
        first = first.trim();
        second = second.trim();
        SpannableStringBuilder builderCount = new SpannableStringBuilder(first + second);
        // 设置第一个字符串
        AbsoluteSizeSpan ss1 = new AbsoluteSizeSpan(sizeFirst, true);    //第一个字符串字号
        builderCount.setSpan(ss1, 0, first.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置第二个字符串
        AbsoluteSizeSpan ss2 = new AbsoluteSizeSpan(sizeSecond, true);    //第二个字符串字号
        // For first "12.5" and second "%", sizeFirst covers 0 to 4 and sizeSecond covers 4 to 5.
        builderCount.setSpan(ss2, first.length(), builderCount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //是否进行混合字体处理
        if (mixTypeFace) {
            // 特殊字体
            DINTypefaceSpan spanSymbol = new DINTypefaceSpan(builderCount.toString());
            // When mixTypeFace is set, one DIN span covers the whole joined text, both halves
            // included.
            builderCount.setSpan(spanSymbol, 0, builderCount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return builderCount;
    }


    /**
     * Adds one color span per half to the two-size overload. The first color span is
     * EXCLUSIVE_EXCLUSIVE, but the second is INCLUSIVE_EXCLUSIVE like the size spans.
     */
    @Nullable
    public static SpannableStringBuilder getFormatMultiString(String first, String second,
                                                              int sizeFirst, int sizeSecond,
                                                              int colorFirst, int colorSecond,
                                                              boolean mixTypeFace) {
        if (StringUtils.isEmpty(first) || StringUtils.isEmpty(second)) {
            return null;
        }
        first = first.trim();
        second = second.trim();
        SpannableStringBuilder builderCount = new SpannableStringBuilder(first + second);
        // 设置第一个字符串
        AbsoluteSizeSpan ss1 = new AbsoluteSizeSpan(sizeFirst, true);    //第一个字符串字号
        builderCount.setSpan(ss1, 0, first.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan neglectSpan = new ForegroundColorSpan(colorFirst);
        builderCount.setSpan(neglectSpan, 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置第二个字符串
        AbsoluteSizeSpan ss2 = new AbsoluteSizeSpan(sizeSecond, true);    //第二个字符串字号
        builderCount.setSpan(ss2, first.length(), builderCount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan neglectSpan2 = new ForegroundColorSpan(colorSecond);
        // The range runs from the boundary to builderCount.length(), so the second color covers
        // exactly the trimmed second string.
        builderCount.setSpan(neglectSpan2, first.length(), builderCount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //是否进行混合字体处理
        if (mixTypeFace) {
            // 特殊字体
            DINTypefaceSpan spanSymbol = new DINTypefaceSpan(builderCount.toString());
            // The DIN span is applied last and spans both halves, on top of their separate sizes
            // and colors.
            builderCount.setSpan(spanSymbol, 0, builderCount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return builderCount;
    }
}
