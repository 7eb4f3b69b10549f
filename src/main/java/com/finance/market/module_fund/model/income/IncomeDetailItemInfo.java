/*
 * Plain data holder for one titled amount line in an income breakdown.
 */
package com.finance.market.module_fund.model.income;

public class IncomeDetailItemInfo {
    public String itemTitle;
    public String itemAmount;
}
