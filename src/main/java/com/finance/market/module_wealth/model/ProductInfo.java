/*
 * Serializable holder grouping intro text, a learn-more link, recharge details and a list of
 * product categories.
 */
package com.finance.market.module_wealth.model;

import java.io.Serializable;
import java.util.List;

public class ProductInfo implements Serializable {
    public String introDesc;
    public String knowMoreUrl;
    public RechargeInfo rechargeInfo;
    public List<WealthTypeInfo> list;
}
