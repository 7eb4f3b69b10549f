/*
 * Top-level income summary holding a total, a tip text and category breakdowns.
 */
package com.finance.market.module_fund.model.income;

import java.util.List;

public class TotalIncomeInfo {
    public String totalIncome;
    public String tipDesc;
    public List<IncomeDetailTypeInfo> incomeDetailList;
}
