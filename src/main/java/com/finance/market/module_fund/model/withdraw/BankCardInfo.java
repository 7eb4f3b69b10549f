/*
 * Holds a bank card's identity, its display fields, its transfer limits and its branch location,
 * all as strings, plus a helper that extracts the card number's last four characters.
 */
package com.finance.market.module_fund.model.withdraw;

import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.model.BaseCheckInfo;

public class BankCardInfo extends BaseCheckInfo {
    public String bankCardId;
    public String bankName;
    public String bankCardNum;
    public String phone;
    public String bankLogoUrl;
    public String withdrawLimit;            //    提现限额
    public String limitPerTransaction;      //    每笔限额
    public String provinceCode;             //    省份code
    public String cityCode;                 //    城市code
    public String provinceName;               //    省份
    public String cityName;                   //    城市
    public String branch;                            //    支行

    /**
     * Returns "" when the number is empty or shorter than five characters, otherwise its last four
     * characters; "6222021234567890" gives "7890", while a four-character number such as "1234"
     * gives "".
     */
    public String getBankCardNumSuf() {
        if (StringUtils.isEmpty(bankCardNum)) {
            return "";
        }
        if (bankCardNum.length() < 5) {
            return "";
        }
        return bankCardNum.substring(bankCardNum.length() - 4);
    }
}
