/*
 * Holds the display strings for one product: title, period code, rate, term, minimum amount,
 * activity and tag images, and a jump URL. Every field starts as an empty string.
 */
package com.finance.market.module_home.model;

public class HomeSubModuleProduct {
    public String title = "";
    public String periodCode = "";

    // 年化率
    public String rateDesc = "";
    /**
     * The rate is kept as text with a separate mark string, and nothing here parses it as a
     * number.
     */
    public String rate = "";
    public String rateMark = "";

    public String increaseRate = "";

    // 期限
    public String timeLimitDesc = "";
    /**
     * The term value and its unit are separate strings, so callers join them for display.
     */
    public String timeLimit = "";
    public String timeLimitUnit = "";

    // 起购金额
    public String minAmountDesc = "";
    public String minAmount = "";
    public String minAmountUnit = "";

    public String activityImageUrl = "";
    public String actionTitle = "";
    public String tagImageUrl = "";

    public String jumpUrl = "";
}
