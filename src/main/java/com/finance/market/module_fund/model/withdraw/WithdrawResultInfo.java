/*
 * Serializable title and description pair shown as one result row.
 */
package com.finance.market.module_fund.model.withdraw;

import java.io.Serializable;

public class WithdrawResultInfo implements Serializable {
    public String title;
    public String desc;
}
