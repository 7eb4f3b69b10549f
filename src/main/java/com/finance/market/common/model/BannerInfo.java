/*
 * Pairs a banner image address with the address it opens.
 */
package com.finance.market.common.model;

public class BannerInfo {
    public String imgUrl;
    public String jumpUrl;
}
