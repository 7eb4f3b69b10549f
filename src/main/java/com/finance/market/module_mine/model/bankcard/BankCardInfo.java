/*
 * Bank card model with display and limit fields, plus a helper that gives the last four characters
 * of the card number.
 */
package com.finance.market.module_mine.model.bankcard;

import com.bank.baseframe.utils.java.StringUtils;

public class BankCardInfo {

    //银行卡展示名称
    public String bankName;
    public String bankCardId;
    //银行卡号
    public String bankCardNum;
    public String bankLogoUrl;
    //单笔限额
    public String limitPerTransaction;
    //提现限额
    public String withdrawLimit;
    //主卡/副卡标识
    public String status;

    public String getBankCardNumSuf(){
        if(StringUtils.isEmpty(bankCardNum))
            return "";

        // Numbers of four or fewer characters give an empty string; e.g. a 10-character
        // "6222021234" returns substring(6), "1234".
        if(bankCardNum.length()>=5){
            return bankCardNum.substring(bankCardNum.length()-4);
        }
        else return "";
    }
}
