/*
 * Record made of remark, name, amount, freeze, statusName and time strings, on top of what
 * BaseCheckInfo declares.
 */
package com.finance.market.module_fund.model.bouns;

import com.finance.market.model.BaseCheckInfo;

public class BounsInfo extends BaseCheckInfo {
    public String remark;
    public String name;
    public String amount;
    public String freeze;
    public String statusName;
    public String time;
}
