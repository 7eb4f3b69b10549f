/*
 * Account totals and cumulative income with a list of per-item investment entries.
 */
package com.finance.market.module_mine.model.mine;

import java.util.List;

/**
 * 我的库房-账户信息实体类
 */
public class MineAssetInfo {

    //总资产
    public String totalAssets;
    //累计收益
    public String totalIncome;
    public List<MineInvestItemInfo> investList;
}
