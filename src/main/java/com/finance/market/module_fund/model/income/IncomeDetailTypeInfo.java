/*
 * Income category with a title, a total amount and its item lines.
 */
package com.finance.market.module_fund.model.income;

import java.util.List;

public class IncomeDetailTypeInfo {
    public String title;
    public String amount;
    public List<IncomeDetailItemInfo> incomeItemList;
}
