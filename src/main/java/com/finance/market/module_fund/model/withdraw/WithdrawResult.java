/*
 * Serializable withdrawal outcome: title/description rows plus an error message string.
 */
package com.finance.market.module_fund.model.withdraw;

import java.io.Serializable;
import java.util.List;

public class WithdrawResult implements Serializable {
    public List<WithdrawResultInfo> list;
    public String errorMsg;
}
