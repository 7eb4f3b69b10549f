/*
 * Data for the bind-card page: card number and support-bank list link.
 */
package com.finance.market.module_mine.model.bankcard;

public class BindBankCardPageInfo {

    public String bankCardNum;
    //支持银行列表跳转链接
    public String supportBankUrl;
}
