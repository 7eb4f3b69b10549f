/*
 * Plain holder of two string settings for tab display.
 */
package com.finance.market.module_wealth.model;

public class WealthTabConfigInfo {
    public String bankPlusTabShow;
    public String bidAreaTabShow;
}
