/*
 * Route path strings for fund pages (withdrawal with its success and failure results, total
 * assets, coupons and rewards), each built by appending a page name to one shared prefix.
 */
package com.finance.market.common_module.route;

public class FundRoutePath {

    /**
     * Every constant below starts with this prefix, e.g. "/fund/WithdrawAc".
     */
    private static final String PREFIX = "/fund/";

    //提现 绑定银行卡
    public static final String WITHDRAW_AC = PREFIX + "WithdrawAc";
    public static final String WITHDRAW_SUCCESS_AC = PREFIX + "WithdrawSuccessAc";
    public static final String WITHDRAW_FAILED_AC = PREFIX + "WithdrawFailedAc";

    // 总资产
    public static final String TOTAL_ASSET_AC = PREFIX + "TotalAssetContainerAc";

    //优惠券
    public static final String COUPON_HOLD_AC = PREFIX + "CouponHoldAc";//持有中
    public static final String COUPON_COUPON_OVERDUE_AC = PREFIX + "CouponOverDueAc";//已逾期
    public static final String COUPON_CODE_ACTIVE_AC = PREFIX + "CouponCodeActiveAc";//兑换码/激活码


    //奖励
    public static final String BOUNS_LIST_AC = PREFIX + "BounsListAc";

}
