/*
 * Data holder that adds a title, an amount and an action string to the fields inherited from
 * IncomeDetailItemInfo.
 */
package com.finance.market.module_fund.model.asset;

import com.finance.market.module_fund.model.income.IncomeDetailItemInfo;

public class AssetInvestProductItemInfo extends IncomeDetailItemInfo {
    public String assetsItemTitle;
    public String assetsItemAmount;
    public String assetsItemAction;
}
