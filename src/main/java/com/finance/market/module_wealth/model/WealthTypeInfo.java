/*
 * Serializable holder for one product category: title, introduction text and link, product type,
 * icon, item type and the products it contains.
 */
package com.finance.market.module_wealth.model;

import java.io.Serializable;
import java.util.List;

public class WealthTypeInfo implements Serializable {

    public String productTitle;

    public String introductionDesc;

    public String introductionUrl;

    public String productType;

    public String iconUrl;

    public String itemType;
    public List<WealthProductInfo> list;
}
