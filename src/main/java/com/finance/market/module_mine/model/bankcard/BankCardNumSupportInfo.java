/*
 * Bank card fields: display name, id, card number and logo URL.
 */
package com.finance.market.module_mine.model.bankcard;

public class BankCardNumSupportInfo {
    //银行展示名称
    public String bankName;
    public String bankCardId;
    //银行卡号
    public String bankCardNum;
    public String bankLogoUrl;
}
