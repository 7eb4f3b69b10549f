/*
 * Serializable wrapper for a list of per-bank balance entries plus two total amounts.
 */
package com.finance.market.module_mine.model;

import java.io.Serializable;
import java.util.List;

public class BankPlusInfo implements Serializable {
    // 列表
    public List<BankBalanceInfo> list;

    // 总待还本金
    public String totalPendingPrinciple;
    // 总E账户金
    public String totalElecBalance;
}
