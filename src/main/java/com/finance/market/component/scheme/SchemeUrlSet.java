package com.finance.market.component.scheme;

public class SchemeUrlSet {

    public static String APP_SCHEME = "wealth";
    public static String HOST_WEB = "web";

    /**
     * Matched as a prefix, so it also covers https addresses.
     */
    public static String HTTP = "http";
    public static String SCHEME_PRE = APP_SCHEME + "://";

    //登录
    public static String LOGIN = SCHEME_PRE + "login";
    //实名认证
    public static String REAL_NAME = SCHEME_PRE + "realname";

    //App首页（包含底部tab）
    public static String MAIN = SCHEME_PRE + "main";

    //理财列表
    public static String MAIN_TAB_WEALTH = SCHEME_PRE + "wealthList";

    //授权
    public static String AUTH = SCHEME_PRE + "auth";

    //行+资产明细
    public static String BANK_PLUS_DETAIL = SCHEME_PRE + "bankPlusAssets";

    //卡券页
    public static String COUPON_HOLD_LIST = SCHEME_PRE + "couponHoldList";

    //奖励金
    public static String BOUNS_LIST = SCHEME_PRE + "rewardList";

    //绑定银行卡
    public static String BIND_BANK_CARD = SCHEME_PRE + "bindBankCard";

    //主页-行+tab
    public static String MAIN_TAB_BANK_PLUS_LIST = SCHEME_PRE + "bankPlusList";

    //主页-直投tab
    public static String Main_TAB_DIRECT_INVEST = SCHEME_PRE + "directInvest";

}
