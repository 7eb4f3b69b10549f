/*
 * Route paths for the main, splash and about activities. Unlike the other route classes shown,
 * this one makes its prefix public.
 */
package com.finance.market.common_module.route;

public class MainRoutePath {

    public static final String PREFIX = "/main/";

    //Activity
    public static final String MAIN_AC = PREFIX + "MainAc";
    public static final String MAIN_SPLASH_AC = PREFIX + "SplashAc";
    public static final String MAIN_ABOUT_AC = PREFIX + "AboutAc";
}
