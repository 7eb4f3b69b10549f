/*
 * Route paths for the mine fragments and for the bank card binding and asset pages, all joined
 * onto the "/mine/" prefix.
 */
package com.finance.market.common_module.route;

public class MineRoutePath {

    private static final String PREFIX = "/mine/";

    //FM
    public static final String MINE_FM = PREFIX + "MineFm";
    public static final String MINE_NEW_FM = PREFIX + "MineNewFm";

    //Activity
    public static final String BIND_BANK_CARD = PREFIX + "BankCardBindAc";
    public static final String BANK_PLUS_ASSETS_AC = PREFIX + "BankPlusAssetsAc";//补登
}
