/*
 * Adds a list of BounsInfo records to the fields of BasePageInfo.
 */
package com.finance.market.module_fund.model.bouns;

import com.finance.market.model.BasePageInfo;

import java.util.List;

public class BounsPageInfo extends BasePageInfo{
    public List<BounsInfo> list;
}
