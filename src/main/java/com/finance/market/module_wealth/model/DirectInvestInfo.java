/*
 * Holds an activity image and link, intro text, a learn-more link and a product list.
 */
package com.finance.market.module_wealth.model;

import java.util.List;

public class DirectInvestInfo {
    public String activityImg;
    public String activityJumpUrl;
    public String introDesc;
    public String knowMoreUrl;
    public List<WealthProductInfo> list;
}
