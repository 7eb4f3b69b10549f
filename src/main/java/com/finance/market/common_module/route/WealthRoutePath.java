/*
 * Route paths for the two wealth fragments, each formed from the "/wealth/" prefix.
 */
package com.finance.market.common_module.route;

public class WealthRoutePath {

    private static final String PREFIX = "/wealth/";

    //Fm
    public static final String WEALTH_TAB_FM = PREFIX + "WealthTabFm";
    public static final String WEALTH_FM = PREFIX + "WealthFm";

}
