/*
 * Top-level asset summary: the total, a tip text, ratio entries and per-category detail groups.
 */
package com.finance.market.module_fund.model.asset;

import java.util.List;

public class TotalAssetInfo {

    public String totalAssets;
    public String tipDesc;
    public List<AssetsRatioItemInfo> assetsRatioList;
    public List<AssetInvestTypeInfo> assetsDetailList;


}
