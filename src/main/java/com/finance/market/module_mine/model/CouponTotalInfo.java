/*
 * Holds the count of usable coupons, kept as a string.
 */
package com.finance.market.module_mine.model;

public class CouponTotalInfo {
    //红包可用总数量 0没有红包，大于0有可用红包
    public String totalCount;
}
