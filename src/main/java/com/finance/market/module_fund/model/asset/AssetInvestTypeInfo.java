/*
 * Groups asset items under one category, together with its title, color string and yesterday's
 * income.
 */
package com.finance.market.module_fund.model.asset;

import java.util.List;

public class AssetInvestTypeInfo {

    public String assetsDetailTitle;
    public String assetsDetailColor;
    public String yesterdayIncome;
    public List<AssetInvestProductItemInfo> assetsItemList;

}
