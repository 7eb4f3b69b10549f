/*
 * Coupon record whose data fields are public strings. String constants give the state and type
 * codes, pageIndex is a plain int that callers set, and isLocked turns a private string flag into
 * a boolean.
 */
package com.finance.market.module_fund.model.coupon;

import com.bank.baseframe.utils.java.StringUtils;

public class CouponInfo {

    /**
     * These match the stateCode values documented below: 1, 2 and 4. No constant exists for 3.
     */
    public static final String STATE_UNUSED = "1";
    public static final String STATE_USED = "2";
    public static final String STATE_OVERDUE = "4";
    //代金券
    public static final String TYPE_NO_CASH = "3";
    //体验卡
    public static final String TYPE_NO_EXPERIENCE = "5";
    //加息券
    public static final String TYPE_NO_INTEREST = "41";
    //加息券
    public static final String TYPE_NO_INTEREST_TIME_LIMiT = "42";
    //手机充值卡
    public static final String TYPE_NO_VOUCHER = "22";
    //油卡
    public static final String TYPE_NO_VOUCHER_YEAR_HUA = "21";

    public String amount;
    public String addinterest_days;
    public String quota;
    public String note;
    public String cashCouponId;
    public String ticketName;
    public String ticketType;
    public String tenantId;
    public String use_time;
    public String versionMark;
    public String dateDesc;
    public String expireDesc;
    public String url;
    public String ticketActivity;
    public String couponTag;
    public String couponTagIcon;
    /**
     * Read only through isLocked(). Any value other than exactly "1" is treated as unlocked.
     */
    private String isLocked;
    public String lockRemark;//被锁定文案
    public String addinterest_days_mark;

    /**
     * 券状态 1未使用、2已使用、4已过期
     */
    public String stateCode;
    /**
     * 券创建日期
     */
    public String create_time;
    /**
     * 券过期日期
     */
    public String end_time;

    /**
     * Not part of the coupon data. It stays 0 until a caller uses setPageIndex.
     */
    private int pageIndex;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Compares with "1" as the first argument, so a null flag gives false rather than an error.
     */
    public boolean isLocked() {
        return StringUtils.isEquals("1",isLocked);
    }

}
