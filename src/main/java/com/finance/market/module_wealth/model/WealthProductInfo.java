/*
 * Holds one product card, with every value kept as a string. The getters turn raw fields into
 * display text and return an empty string instead of null when a value is absent.
 */
package com.finance.market.module_wealth.model;

import com.bank.baseframe.utils.java.StringUtils;

public class WealthProductInfo {
    public String title;
    public String itemType;
    public String itemBg;
    public String productShowType;
    public String rateTitle;
    public String rateMark;
    public String rate;
    public String increaseRate;
    public String minAmountDesc;
    public String minAmount;
    public String cycleDesc;
    public String cycle;
    public String cycleUnit;
    public String operationImg;
    public String btnDesc;
    public String productType;
    public String state;
    public String stateDesc;
    public String jumpUrl;
    public String residualAmountDesc;
    public String residualAmount;
    public String actUrl;
    public String periodCode;
    public String toastMsg;


    /**
     * Adds a percent sign only when one is missing, so "4.5" becomes "4.5%" and "4.5%" stays as it
     * is; null or empty gives "".
     */
    public String getRate() {
        if (StringUtils.isEmpty(rate)) {
            return "";
        }
        if (!rate.contains("%")) {
            return rate + "%";
        }
        return rate;
    }

    /**
     * Follows the same rule as getRate, applied to increaseRate.
     */
    public String getIncreaseRate() {
        if (StringUtils.isEmpty(increaseRate)) {
            return "";
        }
        if (!increaseRate.contains("%")) {
            return increaseRate + "%";
        }
        return increaseRate;
    }

    public String getMinAmount() {
        //去除千分位逗号
        if (StringUtils.isEmpty(minAmount)) {
            return "";
        }
        // replaceAll reads "," as a regex, which matches a literal comma here, so "10,000" becomes
        // "10000".
        return minAmount.replaceAll(",", "");
    }

    public String getResidualAmount() {
        //去除千分位逗号
        if (StringUtils.isEmpty(residualAmount)) {
            return "";
        }
        return residualAmount.replaceAll(",", "");
    }

    /**
     * Unlike getRate, only null turns into "", and an empty cycle comes back as it is.
     */
    public String getCycle() {
        return cycle == null ? "" : cycle;
    }

    //期限加上单位
    public String getFormatCycle() {
        if (cycle == null) {
            return "";
        }
        // A null cycleUnit is appended as "", e.g. "90" with "天" gives
        // "90天".
        return cycle + (cycleUnit == null ? "" : cycleUnit);
    }
}
