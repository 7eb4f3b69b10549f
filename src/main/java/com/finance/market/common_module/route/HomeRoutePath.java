/*
 * Route paths for the two home fragments, both built on the "/home/" prefix.
 */
package com.finance.market.common_module.route;

public class HomeRoutePath {

    private static final String PREFIX = "/home/";

    //Fm
    public static final String HOME_FM = PREFIX + "HomePageFm";
    public static final String HOME_FM_NEW = PREFIX + "HomePageFmNew";

}
